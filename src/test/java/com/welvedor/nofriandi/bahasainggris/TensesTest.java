/*
 * Follows the tenses path: start screen to the tenses menu, menu to a lesson, lesson to its drill,
 * and drill to its result and back again. The drills play a sound on each answer. Every drill test
 * therefore relies on the @Before setup and on answer idling the main looper past the sound's end
 * before the next tap.
 */
package com.welvedor.nofriandi.bahasainggris;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import noftastudio.nofiandi.panduanbahasainggris.R;

@RunWith(RobolectricTestRunner.class)
public class TensesTest {

    @Before
    public void soundsLastHalfASecond() {
        // ShadowMediaPlayer needs media info registered for each data source that is played. This
        // gives both sounds a 500 ms length and no preparation delay, keyed by an android.resource
        // URI built from the raw resource id.
        for (int sound : new int[] {R.raw.benar, R.raw.failed}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://"
                    + "noftastudio.nofiandi.panduanbahasainggris/" + sound), new ShadowMediaPlayer.MediaInfo(500, 0));
        }
    }

    /** Taps an option and lets its sound play out. */
    private static void answer(Activity drill, int option) {
        drill.findViewById(option).performClick();
        // One second is twice the 500 ms length set in the setup, so the sound's completion is
        // delivered before the next tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static String started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void startOpensTensesMenuWhoseListStaysEmptyAndTapsOpenLessons() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = main.findViewById(R.id.listview);
        int row = java.util.Arrays.asList(MainActivity.SCREENS).indexOf(MenuTensesActivity.class);
        // Unlike the other menu checks, this passes the row's real view, built with a null convert
        // view.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        assertEquals(MenuTensesActivity.class.getName(), started(main));

        // The menu is built fresh rather than from the started intent; position 5 is the sixth
        // item and opens Tenses6Activity.
        MenuTensesActivity menu = Robolectric.buildActivity(MenuTensesActivity.class).setup().get();
        assertNull(menu.listView.getAdapter());
        menu.listView.performItemClick(null, 5, 5);
        assertEquals(Tenses6Activity.class.getName(), started(menu));
    }

    @Test
    public void lessonShowsItsTextAndOpensItsDrill() {
        Tenses6Activity lesson = Robolectric.buildActivity(Tenses6Activity.class).setup().get();
        WebView web = lesson.findViewById(R.id.webView1);
        assertEquals(lesson.getString(R.string.tenses6), shadowOf(web).getLastLoadData().data);

        // The home button here leads forward to the drill and also finishes the lesson.
        lesson.homeButton.performClick();
        assertEquals(Exercise06Activity.class.getName(), started(lesson));
        assertTrue(lesson.isFinishing());
    }

    @Test
    public void drillCountsRightAnswersIntoItsResultWhoseRetryReopensIt() {
        Exercise06Activity drill = Robolectric.buildActivity(Exercise06Activity.class).setup().get();
        answer(drill, R.id.pilihanD);
        answer(drill, R.id.pilihanA);
        answer(drill, R.id.pilihanC);
        // After three answers the counter reads No. 4 and the points read 2, so two of D, A and C
        // counted as right.
        assertEquals("No. 4", drill.numberText.getText().toString());
        assertEquals("2", drill.pointText.getText().toString());
        answer(drill, R.id.pilihanB);
        answer(drill, R.id.pilihanA);

        Intent result = shadowOf(drill).getNextStartedActivity();
        assertEquals(HasilExercise10Activity.class.getName(), result.getComponent().getClassName());
        // Five answers end the drill; the key_message extra carries the three right answers as
        // text, which the result screen shows as 60.
        assertEquals("3", result.getStringExtra("key_message"));

        HasilExercise10Activity hasil = Robolectric.buildActivity(HasilExercise10Activity.class, result).setup().get();
        assertEquals("60", ((TextView) hasil.findViewById(R.id.poin)).getText().toString());
        hasil.findViewById(R.id.ulangi).performClick();
        assertEquals(Exercise06Activity.class.getName(), started(hasil));
    }

    @Test
    public void timeRunningOutEndsTheDrillAtTheNextAnswer() {
        Exercise01Activity drill = Robolectric.buildActivity(Exercise01Activity.class).setup().get();
        answer(drill, R.id.pilihanA);
        // Five minutes of idle time lets the drill's time run out between the two answers; the
        // second tap then ends the drill with 1 in the extra.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        answer(drill, R.id.pilihanB);

        Intent result = shadowOf(drill).getNextStartedActivity();
        assertEquals(HasilExercise5Activity.class.getName(), result.getComponent().getClassName());
        assertEquals("1", result.getStringExtra("key_message"));
        assertTrue(drill.isFinishing());
    }
}
