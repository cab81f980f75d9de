/*
 * Checks the three menus whose lessons load into a WebView. The start screen's rows must carry the
 * expected titles and open each menu. Each menu's positions must open the expected lesson screens.
 * Because getNextStartedActivity removes the intent it reads, each tap in assertOpens is checked
 * against its own intent.
 */
package com.welvedor.nofriandi.bahasainggris;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import noftastudio.nofiandi.panduanbahasainggris.R;

@RunWith(RobolectricTestRunner.class)
public class WebLessonMenusTest {

    private static void assertOpens(Activity menu, ListView list, int position, Class<?> lesson) {
        list.performItemClick(null, position, position);
        assertEquals(lesson.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startOpensTheThreeMenus() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = main.findViewById(R.id.listview);
        // titles and menus are parallel arrays, so index i of one matches index i of the other.
        String[] titles = {"Percakapan", "Grammar", "Advance"};
        Class<?>[] menus = {MenuPercakapanActivity.class, MenuGrammarActivity.class, MenuAdvanceActivity.class};
        for (int i = 0; i < menus.length; i++) {
            int row = Arrays.asList(MainActivity.SCREENS).indexOf(menus[i]);
            View view = list.getAdapter().getView(row, null, list);
            // The title is read from a row the adapter builds with a null convert view, not from
            // the list's laid-out children.
            assertEquals(titles[i], ((TextView) view.findViewById(R.id.txtTitle1)).getText().toString());
            assertOpens(main, list, row, menus[i]);
        }
    }

    @Test
    public void percakapanMenuStaysEmptyBehindItsCheckAndOpensLessons() {
        MenuPercakapanActivity menu = Robolectric.buildActivity(MenuPercakapanActivity.class).setup().get();
        assertNull(menu.menuList.getAdapter());
        assertOpens(menu, menu.menuList, 0, Percakapan01Activity.class);
        assertOpens(menu, menu.menuList, 13, Percakapan14Activity.class);
        assertOpens(menu, menu.menuList, 14, Percakapan15Activity.class);
    }

    @Test
    public void grammarMenuStaysEmptyBehindItsCheckAndOpensLessons() {
        MenuGrammarActivity menu = Robolectric.buildActivity(MenuGrammarActivity.class).setup().get();
        // The grammar menu's positions run past its grammar lessons: position 21 opens
        // Grammar22Activity, while 22 and 29 open Advance01Activity and Advance08Activity.
        assertNull(menu.listView.getAdapter());
        assertOpens(menu, menu.listView, 4, Grammar05Activity.class);
        assertOpens(menu, menu.listView, 6, Grammar07Activity.class);
        assertOpens(menu, menu.listView, 21, Grammar22Activity.class);
        assertOpens(menu, menu.listView, 22, Advance01Activity.class);
        assertOpens(menu, menu.listView, 29, Advance08Activity.class);
    }

    @Test
    public void advanceMenuListsItsLessonsAndOpensThem() {
        MenuAdvanceActivity menu = Robolectric.buildActivity(MenuAdvanceActivity.class).setup().get();
        ListView list = menu.menuList;
        // Unlike the two menus above, this one has an adapter with eight rows; row 3 is the fourth
        // lesson and opens Advance04Activity.
        assertEquals(8, list.getAdapter().getCount());
        View row = list.getAdapter().getView(3, null, list);
        assertEquals("Direct and indirect", ((TextView) row.findViewById(R.id.txtTitle1)).getText().toString());
        assertOpens(menu, list, 0, Advance01Activity.class);
        assertOpens(menu, list, 3, Advance04Activity.class);
        assertOpens(menu, list, 7, Advance08Activity.class);
    }
}
