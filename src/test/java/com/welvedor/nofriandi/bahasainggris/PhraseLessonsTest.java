/*
 * Robolectric tests of four lesson screens (sentences, vocabulary, idioms and slang) that share
 * one pattern: a list whose header row speaks nothing and whose rows show numbered texts and speak
 * the English text when tapped. A single helper checks the texts shown in a row and then what the
 * shadow speech engine spoke.
 */
package com.welvedor.nofriandi.bahasainggris;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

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
public class PhraseLessonsTest {

    /**
     * View ids in the order the expected texts are given; a slang row has an extra slang column
     * before the English text.
     */
    private static final int[] PHRASE_IDS = {R.id.nomor, R.id.inggris, R.id.indonesia};
    private static final int[] SLANG_IDS = {R.id.nomor, R.id.slang, R.id.inggris, R.id.indonesia};

    // Row pos shows the texts; the header speaks nothing, a tap on the row speaks `spoken`.
    private static void check(ListView list, TextToSpeech engine, int pos, String spoken, String... shown) {
        View row = list.getAdapter().getView(pos, null, list);
        // Four expected texts select the slang layout and three select the phrase layout.
        int[] ids = shown.length == 4 ? SLANG_IDS : PHRASE_IDS;
        for (int i = 0; i < ids.length; i++) {
            assertEquals(shown[i], ((TextView) row.findViewById(ids[i])).getText().toString());
        }
        ShadowTextToSpeech tts = shadowOf(engine);
        // Makes the engine ready by hand so that taps can speak.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        list.performItemClick(null, 0, 0);
        // The header is tapped before any row, so nothing has been spoken yet and the last text is
        // null.
        assertNull(tts.getLastSpokenText());
        list.performItemClick(row, pos, pos);
        assertEquals(spoken, tts.getLastSpokenText());
    }

    @Test
    public void kalimatLessonListsAndSpeaksPhrases() {
        Kalimat12Activity lesson = Robolectric.buildActivity(Kalimat12Activity.class).setup().get();
        check(lesson.listView, lesson.tts, 2, "Have a good day!\t",
                "2.", "Have a good day!", "Semoga hari anda menyenangkan!");
    }

    @Test
    public void kosakataLessonListsAndSpeaksWords() {
        Kosakata04Activity lesson = Robolectric.buildActivity(Kosakata04Activity.class).setup().get();
        check(lesson.listView, lesson.tts, 10, "Clumsy\t", "10.", "Clumsy", "Ceroboh");
    }

    @Test
    public void idiomLessonListsAndSpeaksIdioms() {
        Idiom2Activity lesson = Robolectric.buildActivity(Idiom2Activity.class).setup().get();
        check(lesson.listView, lesson.tts, 1, "Be in hot water\t",
                "1.", "Be in hot water", "Berada dalam masalah");
    }

    @Test
    public void slangLessonListsAndSpeaksTheSlang() {
        Slang08Activity lesson = Robolectric.buildActivity(Slang08Activity.class).setup().get();
        // A slang row speaks the abbreviation between two tabs and shows its number without a dot.
        check(lesson.listView, lesson.tts, 6, "\tBRB\t",
                "6", "BRB", "Be Right Back", "Segera Kembali / Buruan balik ya");
    }
}
