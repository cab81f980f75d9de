/*
 * Robolectric tests of the first exercise menu, which lists 16 tenses quizzes and 10 exams
 * together with their best scores, and of the quiz and result screens behind it. A quiz passes its
 * count of right answers to its result screen as a string extra; the result screen turns that
 * count into a score, stores it when it beats the stored one and offers a retry of its own quiz.
 * The tests drive timers and sounds by idling the main looper.
 */
package com.welvedor.nofriandi.bahasainggris;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.Arrays;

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
public class LatihanMenu1Test {

    @Before
    public void shortSounds() {
        // Each sound is reported as lasting 100 ms with no preparation delay, so sounds finish
        // within the idles used below.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    static void idle(Duration d) {
        shadowOf(Looper.getMainLooper()).idleFor(d);
    }

    static String started(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    static String row(ListView list, int position, int view) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(view)).getText().toString();
    }

    /**
     * Opens a result screen directly, with the correct-answer count sent as a string under the key
     * the quizzes use, then idles a second so its delayed work runs.
     */
    static Activity result(Class<? extends Activity> screen, int correct) {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("panduanbahasainggris.key_message", String.valueOf(correct));
        Activity a = Robolectric.buildActivity(screen, in).setup().get();
        idle(Duration.ofSeconds(1));
        return a;
    }

    @Test
    public void startOpensTheMenuWhichListsTheSeededQuizzesAndOpensThem() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView start = main.findViewById(R.id.listview);
        int pos = Arrays.asList(MainActivity.SCREENS).indexOf(MenuLatihan01Activity.class);
        start.performItemClick(null, pos, pos);
        assertEquals(MenuLatihan01Activity.class.getName(), started(main));

        MenuLatihan01Activity menu = Robolectric.buildActivity(MenuLatihan01Activity.class).setup().get();
        ListView list = menu.exerciseList;
        // 26 rows: 16 tenses quizzes followed by 10 exams, with every best score starting at "0".
        assertEquals(26, list.getAdapter().getCount());
        assertEquals("Simple Present", row(list, 0, R.id.inggris));
        assertEquals("0", row(list, 0, R.id.indonesia));
        assertEquals("Ujian 10", row(list, 25, R.id.inggris));

        list.performItemClick(null, 4, 4);
        assertEquals(LatihanTenses05Activity.class.getName(), started(menu));
        // Exam n sits at position 15 + n, so position 17 is exam 2.
        list.performItemClick(null, 17, 17);
        assertEquals(LatihanUjian02Activity.class.getName(), started(menu));
    }

    @Test
    public void quizPlaysToItsResultWithTheCorrectCount() {
        LatihanTenses05Activity quiz = Robolectric.buildActivity(LatihanTenses05Activity.class).setup().get();
        // Each answer is followed by a 500 ms idle so that the next question is showing before the
        // next click.
        for (int i = 0; i < 10; i++) {
            quiz.A.performClick();
            idle(Duration.ofMillis(500));
        }
        // Option A is the key of questions 1, 2, 4 and 9.
        Intent next = shadowOf(quiz).getNextStartedActivity();
        assertEquals(HasilTenses05Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("4", next.getStringExtra("panduanbahasainggris.key_message"));
    }

    @Test
    public void timeRunningOutEndsTheQuizAtTheNextQuestion() {
        LatihanUjian10Activity quiz = Robolectric.buildActivity(LatihanUjian10Activity.class).setup().get();
        // Sixteen minutes pass the exam's time limit; the timeout takes effect only when the next
        // answer is given.
        idle(Duration.ofMinutes(16));
        quiz.findViewById(R.id.pilihanA).performClick();
        idle(Duration.ofMillis(500));
        assertEquals("Waktu Habis", ShadowToast.getTextOfLatestToast());
        assertEquals(HasilUjian10Activity.class.getName(), started(quiz));
    }

    @Test
    public void aBetterScoreIsKeptAndShownInTheMenuAndAWorseOneIsNot() {
        // Exam 6 gives 2 points per right answer, so 40 right shows 80; a later 10 right (20) must
        // not replace the stored score.
        Activity first = result(HasilUjian06Activity.class, 40);
        assertEquals("80", ((TextView) first.findViewById(R.id.nilai)).getText().toString());
        result(HasilUjian06Activity.class, 10);

        MenuLatihan01Activity menu = Robolectric.buildActivity(MenuLatihan01Activity.class).setup().get();
        assertEquals("Ujian 6", row(menu.exerciseList, 21, R.id.inggris));
        assertEquals("80", row(menu.exerciseList, 21, R.id.indonesia));
        // Exam 5, the row above, is left at "0", so only its own row took the score.
        assertEquals("0", row(menu.exerciseList, 20, R.id.indonesia));
    }

    @Test
    public void eachResultKeepsItsOwnQuizScoreAndRetriesItsOwnQuiz() throws Exception {
        // Positions 1 to 16 are the tenses quizzes and 17 to 26 the exams, both named with
        // two-digit numbers; the raw Class cast lets the names be built at run time.
        for (int i = 1; i <= 26; i++) {
            String n = i <= 16 ? String.format("Tenses%02d", i) : String.format("Ujian%02d", i - 16);
            Activity a = result((Class) Class.forName(getClass().getPackage().getName() + ".Hasil" + n + "Activity"), 1);
            a.findViewById(R.id.ulangi).performClick();
            assertEquals(getClass().getPackage().getName() + ".Latihan" + n + "Activity", started(a));
        }
        MenuLatihan01Activity menu = Robolectric.buildActivity(MenuLatihan01Activity.class).setup().get();
        for (int i = 0; i < 26; i++) {
            // One right answer scores 5 on the first two quizzes, 10 on quizzes 3 to 16 and 2 on
            // the exams.
            assertEquals(row(menu.exerciseList, i, R.id.inggris), i < 2 ? "5" : i < 16 ? "10" : "2",
                    row(menu.exerciseList, i, R.id.indonesia));
        }
    }
}
