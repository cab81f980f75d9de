/*
 * Robolectric tests of the word game's play screen, which takes letters from a row of letter
 * buttons and places them in answer slots. A right answer raises the level, which is stored in
 * LevelDatabase, so a new PlayActivity resumes from it; some levels also set a trophy's
 * jumlah_piala to "1" in TrophyCollectionDatabase, which KoleksiActivity then shows.
 */
package com.welvedor.nofriandi.bahasainggris;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import noftastudio.nofiandi.panduanbahasainggris.R;

@RunWith(RobolectricTestRunner.class)
public class GamePlayTest {

    // Robolectric decodes no sound: any sound counts as a playable one.
    @Before
    public void sounds() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    /**
     * For each character, clicks the first enabled letter button showing that character; a
     * character with no matching enabled button is skipped, and a used button stays disabled, so a
     * repeated letter takes the next copy.
     */
    static void type(PlayActivity play, String word) {
        for (char c : word.toCharArray()) {
            for (Button letter : play.letters) {
                if (letter.isEnabled() && letter.getText().toString().equals(String.valueOf(c))) {
                    letter.performClick();
                    break;
                }
            }
        }
    }

    /**
     * Reads jumlah_piala for one trophy code and returns null when no row has that code.
     */
    static String trophy(String code) {
        TrophyCollectionDatabase helper = new TrophyCollectionDatabase(RuntimeEnvironment.getApplication());
        Cursor c = helper.getReadableDatabase().rawQuery("SELECT jumlah_piala FROM tabel_koleksi WHERE kode_piala = ?", new String[]{code});
        String status = c.moveToFirst() ? c.getString(0) : null;
        c.close();
        return status;
    }

    @Test
    public void rightAnswerMovesOnAndIsKeptWrongAnswerKeepsTheLevel() {
        PlayActivity play = Robolectric.buildActivity(PlayActivity.class).setup().get();
        assertEquals("Level 1", play.levelText.getText().toString());
        // "OKOT" is a wrong answer at level 1; it shows a toast and keeps the level.
        type(play, "OKOT");
        assertEquals("Jawaban salah, coba lagi", ShadowToast.getTextOfLatestToast());
        assertEquals("Level 1", play.levelText.getText().toString());

        // The slot's tag, from its fourth character on, is the 1-based index of the letter that
        // filled it; tapping the slot empties it and enables that letter again.
        Button slot = (Button) play.answerLayout.getChildAt(0);
        String letter = slot.getTag().toString();
        slot.performClick();
        assertEquals("", slot.getText().toString());
        assertTrue(play.letters[Integer.parseInt(letter.substring(3)) - 1].isEnabled());
        // Slots 2 to 4 are cleared the same way so that the right word can be typed into empty
        // slots.
        for (int i = 1; i < 4; i++) {
            play.answerLayout.getChildAt(i).performClick();
        }

        type(play, "TOKO");
        assertEquals("Level 2", play.levelText.getText().toString());
        // The new level is stored, so a freshly built screen opens at level 2.
        PlayActivity again = Robolectric.buildActivity(PlayActivity.class).setup().get();
        assertEquals("Level 2", again.levelText.getText().toString());
    }

    @Test
    public void trophyLevelMarksItsTrophyAndKoleksiShowsIt() {
        TrophyCollectionDatabase trophies = new TrophyCollectionDatabase(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = trophies.getWritableDatabase();
        // Seeds trophies P01 to P12, each with "0", so each can be checked for changing to "1".
        for (int i = 1; i <= 12; i++) {
            trophies.insertTrophy(String.format("P%02d", i), "0", db);
        }
        LevelDatabase levels = new LevelDatabase(RuntimeEnvironment.getApplication());
        levels.insertLevel(10, levels.getWritableDatabase());

        PlayActivity play = Robolectric.buildActivity(PlayActivity.class).setup().get();
        type(play, "JALAN");
        // Solving "JALAN" at stored level 10 sets P01 to "1" and leaves P02 at "0".
        assertEquals("1", trophy("P01"));
        assertEquals("0", trophy("P02"));

        play.findViewById(R.id.koleksi).performClick();
        Intent next = shadowOf(play).getNextStartedActivity();
        KoleksiActivity koleksi = Robolectric.buildActivity(KoleksiActivity.class, next).setup().get();
        // A won trophy is drawn at full alpha (255) and one not yet won at 128.
        assertEquals(255, koleksi.trophy01.getImageAlpha());
        assertEquals(128, koleksi.trophy02.getImageAlpha());

        // The last level marks P12 and ends the game.
        levels.updateLevel(1065, levels.getWritableDatabase());
        play = Robolectric.buildActivity(PlayActivity.class).setup().get();
        type(play, "BUS");
        assertEquals("1", trophy("P12"));
        // Besides marking P12, the last level finishes the play screen.
        assertTrue(play.isFinishing());
    }
}
