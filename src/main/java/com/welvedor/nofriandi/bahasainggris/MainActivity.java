/*
 * Builds the app's start list: a ListView filled by FirstMenuAdapter from ENTRIES, where a tap on
 * row p starts the activity SCREENS[p]. The two arrays are read together by index, so they must
 * keep the same length.
 */
package com.welvedor.nofriandi.bahasainggris;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import noftastudio.nofiandi.panduanbahasainggris.R;

/**
 * The start: one row for each top-level screen; a tap opens it.
 */
public class MainActivity extends AppCompatActivity {

    // Each row and the screen it opens, in the same order.
    static final MenuEntry[] ENTRIES = {
            new MenuEntry("Hafalan", "Kalimat Hafalan Bahasa Inggris"),
            new MenuEntry("Percakapan", "Percakapan Bahasa Inggris"),
            new MenuEntry("Inggris Slang", "Bahasa Gaul Bahasa Inggris"),
            new MenuEntry("Frasa", "Frasa Bahasa Inggris"),
            new MenuEntry("Idiom", "Idiom Bahasa Inggris"),
            new MenuEntry("Grammar", "Grammar Bahasa Inggris"),
            new MenuEntry("Advance", "Bahasa Inggris Lanjutan"),
            new MenuEntry("Tenses", "16 Tenses Bahasa Inggris"),
            new MenuEntry("Vocabulary", "Kosakata Bahasa Inggris"),
            new MenuEntry("Latihan Tenses dan Ujian", "Latihan soal tenses dan ujian"),
            new MenuEntry("Latihan 2", "Latihan Soal Isian"),
            new MenuEntry("Ujian", "Ujian 12 Level"),
            new MenuEntry("Game", "Permainan Tebak Kata"),
    };
    /**
     * Holds thirteen classes, one for each ENTRIES row. onItemClick indexes this array with the
     * tapped position, so a fourteenth ENTRIES row with no class added here would throw
     * ArrayIndexOutOfBoundsException when tapped at position 13.
     */
    static final Class<?>[] SCREENS = {
            MenuHafalanActivity.class,
            MenuPercakapanActivity.class,
            MenuInggrisSlangActivity.class,
            MenuFrasaActivity.class,
            MenuIdiomActivity.class,
            MenuGrammarActivity.class,
            MenuAdvanceActivity.class,
            MenuTensesActivity.class,
            MenuVocabularyActivity.class,
            MenuLatihan01Activity.class,
            MenuLatihan02Activity.class,
            MainUjianActivity.class,
            SplashscreenGameActivity.class,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the activity_menu_hafalan layout. It must hold a ListView with id listview;
        // otherwise menuList below is null and setAdapter throws.
        setContentView(R.layout.activity_menu_hafalan);

        ListView menuList = (ListView) findViewById(R.id.listview);
        // No header view is added, so a list position equals its ENTRIES index.
        menuList.setAdapter(new FirstMenuAdapter(this, R.layout.list_main_row_menu_frasa, ENTRIES));
        menuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // For example, tapping "Ujian" at position 11 starts MainUjianActivity, and
                // tapping "Game" at position 12 starts SplashscreenGameActivity.
                startActivity(new Intent(MainActivity.this, SCREENS[position]));
            }
        });
    }
}
