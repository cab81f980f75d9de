/*
 * Drives four phrase menus under Robolectric from the start screen. Each test taps the start
 * list's row for its menu and builds the menu from the intent that tap produced. It then taps two
 * positions, checks which lesson each opens, and checks that the lesson's own list has more than
 * one row. Positions are zero-based, so position 31 is the 32nd item and opens Kalimat32Activity.
 */
package com.welvedor.nofriandi.bahasainggris;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import noftastudio.nofiandi.panduanbahasainggris.R;

@RunWith(RobolectricTestRunner.class)
public class PhraseMenusTest {

    // Taps the start's row for the menu and opens the screen that the tap started.
    private static <T extends Activity> T openFromStart(Class<T> menu) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = main.findViewById(R.id.listview);
        // The row is the menu's index in MainActivity.SCREENS, so the start list is taken to
        // follow that array's order; indexOf gives -1 if the menu is absent.
        int row = Arrays.asList(MainActivity.SCREENS).indexOf(menu);
        list.performItemClick(null, row, row);
        // Building from the recorded intent hands the menu the intent a real launch would give it;
        // getNextStartedActivity also removes that intent, so each tap's intent is read once.
        return Robolectric.buildActivity(menu, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    // The check keeps the menu empty; a tap behind it opens the lesson, which lists rows.
    @SuppressWarnings("unchecked")
    private static void tapOpens(Activity menu, ListView list, int pos, Class<? extends Activity> lesson) {
        assertNull(list.getAdapter());
        list.performItemClick(null, pos, pos);
        Intent next = shadowOf(menu).getNextStartedActivity();
        // Only the component's class name is compared, so extras on the intent go unchecked.
        assertEquals(lesson.getName(), next.getComponent().getClassName());
        // The cast lets buildActivity take the wildcard class; the unchecked warning is silenced
        // on the method.
        Activity opened = Robolectric.buildActivity((Class<Activity>) lesson, next).setup().get();
        assertTrue(((ListView) opened.findViewById(R.id.listView1)).getAdapter().getCount() > 1);
    }

    @Test
    public void hafalanMenuOpensKalimatLessons() {
        MenuHafalanActivity menu = openFromStart(MenuHafalanActivity.class);
        tapOpens(menu, menu.listView, 0, Kalimat01Activity.class);
        tapOpens(menu, menu.listView, 31, Kalimat32Activity.class);
    }

    @Test
    public void vocabularyMenuOpensKosakataLessons() {
        MenuVocabularyActivity menu = openFromStart(MenuVocabularyActivity.class);
        tapOpens(menu, menu.listView, 0, Kosakata01Activity.class);
        tapOpens(menu, menu.listView, 26, Kosakata27Activity.class);
    }

    @Test
    public void idiomMenuOpensIdiomLessons() {
        MenuIdiomActivity menu = openFromStart(MenuIdiomActivity.class);
        tapOpens(menu, menu.listView, 0, Idiom1Activity.class);
        tapOpens(menu, menu.listView, 7, Idiom8Activity.class);
    }

    @Test
    public void slangMenuOpensSlangLessons() {
        MenuInggrisSlangActivity menu = openFromStart(MenuInggrisSlangActivity.class);
        tapOpens(menu, menu.menuList, 0, Slang01Activity.class);
        tapOpens(menu, menu.menuList, 7, Slang08Activity.class);
    }
}
