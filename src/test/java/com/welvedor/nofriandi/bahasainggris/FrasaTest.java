/*
 * Robolectric tests of the phrase section, from the start screen's row for it, through the lesson
 * menu, to a lesson screen that lists numbered English and Indonesian phrases and speaks the one
 * tapped. Each test builds a fresh activity with setup(), acts on its list, and then reads the
 * intent the shadow recorded or the text the shadow speech engine last spoke.
 */
package com.welvedor.nofriandi.bahasainggris;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

import noftastudio.nofiandi.panduanbahasainggris.R;

@RunWith(RobolectricTestRunner.class)
public class FrasaTest {

    @Test
    public void startListsItsScreensAndOpensFrasa() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = main.findViewById(R.id.listview);
        // The row is looked up by its class's place in MainActivity.SCREENS, so reordering that
        // array moves the row without breaking the test.
        int row = java.util.Arrays.asList(MainActivity.SCREENS).indexOf(MenuFrasaActivity.class);
        View view = list.getAdapter().getView(row, null, list);
        assertEquals("Frasa", ((TextView) view.findViewById(R.id.txtTitle1)).getText().toString());

        // The row index is passed as both position and id.
        list.performItemClick(view, row, row);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MenuFrasaActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void frasaMenuStaysEmptyBehindItsCheckAndOpensLessons() {
        MenuFrasaActivity menu = Robolectric.buildActivity(MenuFrasaActivity.class).setup().get();
        // The menu has no adapter, yet item clicks still open lessons, so the click handler
        // depends only on the position.
        assertNull(menu.menuList.getAdapter());

        // Positions map one to one onto lessons: position 0 opens Frasa1 and position 7 opens
        // Frasa8.
        menu.menuList.performItemClick(null, 0, 0);
        assertEquals(Frasa1Activity.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.menuList.performItemClick(null, 7, 7);
        assertEquals(Frasa8Activity.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void frasaLessonListsPhrasesAndSpeaksTheTappedOne() {
        Frasa1Activity lesson = Robolectric.buildActivity(Frasa1Activity.class).setup().get();
        ListView list = lesson.listView;
        // A header row at position 0 plus 20 phrases; phrase n sits at position n, so position 3
        // shows "3.".
        assertEquals(1 + 20, list.getAdapter().getCount());
        View row = list.getAdapter().getView(3, null, list);
        assertEquals("3.", ((TextView) row.findViewById(R.id.nomor)).getText().toString());
        assertEquals("Save money", ((TextView) row.findViewById(R.id.inggris)).getText().toString());
        assertEquals("Hemat uang", ((TextView) row.findViewById(R.id.indonesia)).getText().toString());

        ShadowTextToSpeech tts = shadowOf(lesson.tts);
        // The shadow engine never reports ready by itself, so the test fires onInit with SUCCESS
        // before any tap can speak.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        list.performItemClick(row, 3, 3);
        // The spoken text is the English phrase followed by a tab.
        assertEquals("Save money\t", tts.getLastSpokenText());

        // Tapping the header speaks nothing, so the last spoken text is still the phrase from
        // position 3.
        list.performItemClick(null, 0, 0);
        assertEquals("Save money\t", tts.getLastSpokenText());
    }
}
