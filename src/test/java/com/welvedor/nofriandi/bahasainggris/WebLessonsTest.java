/*
 * Builds each listed lesson screen and reads what its WebView last received through loadData. It
 * compares that with the lesson's string resource, decoding it first when the encoding is base64.
 * It then checks that back finishes that instance, and that the up item, android.R.id.home, is
 * handled and finishes a second, fresh instance.
 */
package com.welvedor.nofriandi.bahasainggris;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.util.Base64;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import java.nio.charset.StandardCharsets;

import noftastudio.nofiandi.panduanbahasainggris.R;

/** Each lesson screen's WebView gets its lesson; back and up close it. One screen per code shape. */
@RunWith(RobolectricTestRunner.class)
public class WebLessonsTest {

    private static void assertLesson(Class<? extends Activity> screen, int lesson) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        ShadowWebView.LoadData load = shadowOf((WebView) activity.findViewById(R.id.webView1)).getLastLoadData();
        String text = activity.getString(lesson);
        // Every lesson string checked here must start with an h3 heading.
        assertTrue(text.startsWith("<h3>"));
        if ("base64".equals(load.encoding)) {
            assertEquals(text, new String(Base64.decode(load.data, Base64.DEFAULT), StandardCharsets.UTF_8));
        } else {
            // Sent as it is: nothing that loadData would read as URL syntax.
            assertEquals(text, load.data);
            // The (?s) flag lets the dot match line breaks, so a #, ? or backslash on any line of
            // the text fails the check.
            assertFalse(text.matches("(?s).*[#?\\\\].*"));
        }

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // A second instance is needed because the first is already finishing after back.
        Activity other = Robolectric.buildActivity(screen).setup().get();
        // clickMenuItem returns true only when the activity handled the item.
        assertTrue(shadowOf(other).clickMenuItem(android.R.id.home));
        assertTrue(other.isFinishing());
    }

    @Test
    public void percakapanLessons() {
        assertLesson(Percakapan01Activity.class, R.string.percakapan1);
        assertLesson(Percakapan14Activity.class, R.string.percakapan14);
    }

    @Test
    public void grammarLessons() {
        assertLesson(Grammar07Activity.class, R.string.materi_hasandhave);
        assertLesson(Grammar05Activity.class, R.string.materi_countable);
        assertLesson(Grammar13Activity.class, R.string.materi_quantifier);
        assertLesson(Grammar22Activity.class, R.string.materi_interjections);
    }

    @Test
    public void advanceLessons() {
        assertLesson(Advance01Activity.class, R.string.passive_voice);
        assertLesson(Advance04Activity.class, R.string.direct_and_indirect);
    }
}
