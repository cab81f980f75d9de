/*
 * Robolectric tests of the word game's hub and of how it is reached, covering the splash screen,
 * the coin balance, the shop, the help dialog, the hint list and the reset before play. Coins,
 * trophies and levels are kept in SQLite helper classes; the tests seed or read these tables
 * directly and then build a fresh MenuGameActivity, which reads them again on creation. Dialogs
 * are found through ShadowDialog, and timed steps are advanced by idling the main looper for a
 * fixed time.
 */
package com.welvedor.nofriandi.bahasainggris;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.Duration;

import noftastudio.nofiandi.panduanbahasainggris.R;

@RunWith(RobolectricTestRunner.class)
public class GameHubTest {

    // Robolectric decodes no sound: any sound counts as a playable one.
    @Before
    public void sounds() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    /**
     * Returns the sum of jumlah_coin only when the table holds exactly one row, and -1 otherwise,
     * so any duplicate coin row also fails the check; one row of 50 gives 50, while rows of 9 and
     * 10 give -1.
     */
    static int coins() {
        Cursor c = new CoinDatabase(RuntimeEnvironment.getApplication()).getReadableDatabase()
                .rawQuery("SELECT SUM(jumlah_coin), COUNT(*) FROM tabel_coin", null);
        c.moveToFirst();
        int sum = c.getInt(1) == 1 ? c.getInt(0) : -1;
        c.close();
        return sum;
    }

    @Test
    public void startOpensTheSplashWhichOpensTheHubBehindItsCheck() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The splash must be the last entry of SCREENS.
        int row = java.util.Arrays.asList(MainActivity.SCREENS).indexOf(SplashscreenGameActivity.class);
        assertEquals(MainActivity.SCREENS.length - 1, row);
        ListView list = main.findViewById(R.id.listview);
        list.performItemClick(null, row, row);
        Intent next = shadowOf(main).getNextStartedActivity();
        SplashscreenGameActivity splash = Robolectric.buildActivity(SplashscreenGameActivity.class, next).setup().get();
        // Waits 2.5 seconds of real time, not looper time, before reading which activity the
        // splash started.
        Thread.sleep(2500);
        assertEquals(MenuGameActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // Passing the splash leaves the trophy table with no rows.
        Cursor trophies = splash.db.getTrophyCollection(splash.db.getReadableDatabase());
        assertEquals(0, trophies.getCount());
        trophies.close();

        MenuGameActivity hub = Robolectric.buildActivity(MenuGameActivity.class).setup().get();
        // A hub built straight away keeps homeLayout hidden.
        assertEquals(View.GONE, hub.homeLayout.getVisibility());
    }

    @Test
    public void hubGivesFiftyCoinsOnlyOnTheFirstStart() {
        MenuGameActivity hub = Robolectric.buildActivity(MenuGameActivity.class).setup().get();
        assertEquals("50", hub.coinText.getText().toString());
        assertEquals(50, coins());
        CoinDatabase coinDatabase = new CoinDatabase(hub);
        coinDatabase.updateCoin(70, coinDatabase.getWritableDatabase());

        MenuGameActivity again = Robolectric.buildActivity(MenuGameActivity.class).setup().get();
        assertEquals("70", again.coinText.getText().toString());
        assertEquals(70, coins());
    }

    /**
     * Two coin rows, 9 and 10, are stored; compared as text, "9" would rank above "10", so the
     * expected "10" proves a numeric maximum.
     */
    @Test
    public void hubShowsTheHighestCoinCountByNumberNotByText() {
        CoinDatabase coinDatabase = new CoinDatabase(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = coinDatabase.getWritableDatabase();
        coinDatabase.insertCoin(9, db);
        coinDatabase.insertCoin(10, db);
        coinDatabase.close();

        MenuGameActivity hub = Robolectric.buildActivity(MenuGameActivity.class).setup().get();
        assertEquals("10", hub.coinText.getText().toString());
    }

    @Test
    public void shopPurchaseFinishesUnpaidAndAddsNoCoins() {
        MenuGameActivity hub = Robolectric.buildActivity(MenuGameActivity.class).setup().get();
        hub.fourthMenuButton.performClick();
        Dialog shop = ShadowDialog.getLatestDialog();
        // The shop dialog keeps its layout_nonton section hidden.
        assertEquals(View.GONE, shop.findViewById(R.id.layout_nonton).getVisibility());
        shop.findViewById(R.id.buy1).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("Error: Error purchasing"));
        assertEquals("50", hub.coinText.getText().toString());
        assertEquals(50, coins());
    }

    @Test
    public void hubOpensHelpAndKisikisiWhichReadsTheTappedWord() {
        MenuGameActivity hub = Robolectric.buildActivity(MenuGameActivity.class).setup().get();
        // The second button opens the help dialog and its close view dismisses it; the third
        // button opens the hint list.
        hub.secondMenuButton.performClick();
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());
        help.findViewById(R.id.close).performClick();
        assertFalse(help.isShowing());

        hub.thirdMenuButton.performClick();
        Intent next = shadowOf(hub).getNextStartedActivity();
        KisikisiActivity kisikisi = Robolectric.buildActivity(KisikisiActivity.class, next).setup().get();
        ShadowTextToSpeech tts = shadowOf(kisikisi.textToSpeech);
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        // Position 2 of the hint list speaks "Address" followed by a tab, once the engine has been
        // made ready by hand.
        kisikisi.listView.performItemClick(null, 2, 2);
        assertEquals("Address\t", tts.getLastSpokenText());
    }

    @Test
    public void playStartsAtOnceOrAfterResettingLevelAndTrophies() {
        MenuGameActivity hub = Robolectric.buildActivity(MenuGameActivity.class).setup().get();
        hub.firstMenuButton.performClick();
        assertEquals(PlayActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());

        TrophyCollectionDatabase trophies = new TrophyCollectionDatabase(hub);
        SQLiteDatabase db = trophies.getWritableDatabase();
        trophies.insertTrophy("P01", "1", db);
        trophies.insertTrophy("P12", "1", db);
        LevelDatabase levels = new LevelDatabase(hub);
        levels.insertLevel(5, levels.getWritableDatabase());
        hub = Robolectric.buildActivity(MenuGameActivity.class).setup().get();
        hub.firstMenuButton.performClick();
        assertNull(shadowOf(hub).getNextStartedActivity());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_reset).performClick();
        // Resetting starts PlayActivity only after a delay, covered here by idling for 700 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));

        assertEquals(PlayActivity.class.getName(), shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
        // The reset deletes every level row and sets every trophy's jumlah_piala back to "0".
        Cursor level = levels.getHighestLevel(levels.getReadableDatabase());
        assertEquals(0, level.getCount());
        level.close();
        Cursor won = db.rawQuery("SELECT * FROM tabel_koleksi WHERE jumlah_piala != ?", new String[]{"0"});
        assertEquals(0, won.getCount());
        won.close();
    }
}
