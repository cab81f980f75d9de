/*
 * Robolectric tests of the second exercise menu, which lists 34 fill-in sheets, and of the sheets
 * themselves. A sheet has ten answer fields, jawaban1 to jawaban10, and ten key views, isi1 to
 * isi10; pressing btn_periksa marks each answer, shows the totals and stores the best score in
 * ExerciseDatabase under the sheet's three-digit code, such as "003". The menu reads those scores
 * back and shows them without leading zeros.
 */
package com.welvedor.nofriandi.bahasainggris;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import noftastudio.nofiandi.panduanbahasainggris.R;

@RunWith(RobolectricTestRunner.class)
public class LatihanMenu2Test {

    /**
     * Loads sheet n by its zero-padded class name, so sheet 3 is Latihan003Activity.
     */
    static Activity sheet(int n) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(
                String.format("com.welvedor.nofriandi.bahasainggris.Latihan%03dActivity", n));
        return Robolectric.buildActivity(c).setup().get();
    }

    /**
     * Finds views by resource name because the names are built with field numbers.
     */
    static View view(Activity a, String id) {
        return a.findViewById(a.getResources().getIdentifier(id, "id", a.getPackageName()));
    }

    static String text(Activity a, String id) {
        return ((TextView) view(a, id)).getText().toString();
    }

    static boolean shown(Activity a, String id) {
        return view(a, id).getVisibility() == View.VISIBLE;
    }

    /** Types answers[i] into field i + 1 (the answer key where answers[i] is null), then checks. */
    static void answer(Activity a, String... answers) {
        for (int i = 1; i <= 10; i++) {
            // A null answer copies the text of the matching key view, so a field left as null is
            // always right.
            String typed = answers[i - 1] != null ? answers[i - 1] : text(a, "isi" + i);
            ((EditText) view(a, "jawaban" + i)).setText(typed);
        }
        view(a, "btn_periksa").performClick();
        // Checking finishes only after the looper has idled for a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Column 1 of the best-score cursor holds the stored score as a three-digit string, such as
     * "080".
     */
    static String best(String code) {
        ExerciseDatabase db = new ExerciseDatabase(RuntimeEnvironment.getApplication());
        Cursor cursor = db.getBestScore(db.getReadableDatabase(), code);
        cursor.moveToFirst();
        String score = cursor.getString(1);
        cursor.close();
        db.close();
        return score;
    }

    static String[] rowOf(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        return new String[]{((TextView) row.findViewById(R.id.inggris)).getText().toString(),
                ((TextView) row.findViewById(R.id.indonesia)).getText().toString()};
    }

    @Test
    public void startOpensTheMenuThatListsTheSheetsWithBestScoresAndOpensThem() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int row = java.util.Arrays.asList(MainActivity.SCREENS).indexOf(MenuLatihan02Activity.class);
        ((ListView) main.findViewById(R.id.listview)).performItemClick(null, row, row);
        assertEquals(MenuLatihan02Activity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        ExerciseDatabase db = new ExerciseDatabase(RuntimeEnvironment.getApplication());
        // The stored "080" shows as "80" in row 3 of the menu.
        db.updateExercise("003", "003", "080", db.getWritableDatabase());
        MenuLatihan02Activity menu = Robolectric.buildActivity(MenuLatihan02Activity.class).setup().get();
        assertEquals(34, menu.exerciseList.getAdapter().getCount());
        assertEquals("Latihan 1|0", String.join("|", rowOf(menu.exerciseList, 0)));
        assertEquals("Latihan 3|80", String.join("|", rowOf(menu.exerciseList, 2)));
        assertEquals("Latihan 34|0", String.join("|", rowOf(menu.exerciseList, 33)));

        // Position p opens sheet p + 1, so position 16 opens sheet 17.
        menu.exerciseList.performItemClick(null, 16, 16);
        assertEquals(Latihan017Activity.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.exerciseList.performItemClick(null, 33, 33);
        assertEquals(Latihan034Activity.class.getName(),
                shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEmptyFieldIsReportedAndNothingIsScored() throws Exception {
        for (int n : new int[]{17, 30}) {
            Activity a = sheet(n);
            // Fields 4 and 5 are both empty, and only the first empty field, 4, is reported;
            // nothing is marked and the stored score stays "000".
            answer(a, null, null, null, "", "", null, null, null, null, null);
            assertEquals("Soal nomor 4 belum diisi", ShadowToast.getTextOfLatestToast());
            assertFalse(shown(a, "layout_hasil"));
            assertFalse(shown(a, "image_benar1"));
            assertEquals("000", best(String.format("%03d", n)));
        }
    }

    @Test
    public void rightAlternativeAndWrongAnswersGetTheirMarksAndScore() throws Exception {
        // 003 keeps its keys in the sheet; 021 checks through the database.* quiz helpers.
        Activity a = sheet(3);
        // Case and surrounding spaces are ignored in answer 1 and answer 2 is an accepted
        // alternative; answers 3 and 10 are wrong, giving 8 right, 2 wrong and 80.
        answer(a, " i DO NOT sit ", "Peggy doesn't wash", "they go", null, null, null, null, null, null, "zzz");
        Activity b = sheet(21);
        // On sheet 21 only answer 3 is wrong, giving 9, 1 and 90.
        answer(b, "HAS NOT BEEN LISTENING", "haven't been trying", "has been doing", null, null, null, null, null, null, null);
        for (Activity s : new Activity[]{a, b}) {
            // After checking, each answer gets a right or wrong mark, the key is revealed only for
            // wrong answers, and the check button and the fields are shut.
            assertEquals(true, shown(s, "image_benar1") && shown(s, "image_benar2") && !shown(s, "image_salah2"));
            assertEquals(true, shown(s, "image_salah3") && shown(s, "isi3") && !shown(s, "image_benar3"));
            assertFalse(shown(s, "isi1") || shown(s, "btn_periksa") || view(s, "jawaban1").isEnabled());
        }
        assertEquals(": 8|: 2|: 80", text(a, "jumlah_benar") + "|" + text(a, "jumlah_salah") + "|" + text(a, "nilai"));
        assertEquals(": 9|: 1|: 90", text(b, "jumlah_benar") + "|" + text(b, "jumlah_salah") + "|" + text(b, "nilai"));
        assertEquals("080", best("003"));
        assertEquals("090", best("021"));
    }

    @Test
    public void everySheetScoresItsOwnKeyUnderItsOwnCode() throws Exception {
        for (int n = 1; n <= 34; n++) {
            Activity a = sheet(n);
            // Ten nulls give every key as the answer, so each sheet must score 100 under its own
            // code.
            answer(a, new String[10]);
            assertEquals("sheet " + n, ": 100", text(a, "nilai"));
            assertEquals("sheet " + n, "100", best(String.format("%03d", n)));
        }
        // Code 035 has no sheet and still reads "000", so the table holds codes past the 34 sheets
        // and none of the sheets wrote to it.
        assertEquals("000", best("035"));
    }

    @Test
    public void aBetterScoreIsKeptAndShownOnReturnAWorseOneIsNot() throws Exception {
        ActivityController<MenuLatihan02Activity> menu = Robolectric.buildActivity(MenuLatihan02Activity.class).setup();
        // Two wrong answers score 80; restarting the menu's lifecycle makes it show the new best
        // score.
        answer(sheet(25), null, null, null, null, null, null, null, "x", "x", null);
        menu.pause().stop().restart().start().resume();
        assertEquals("80", rowOf(menu.get().exerciseList, 24)[1]);

        // Four wrong answers score 60, which is lower, so both the database and the menu keep 80.
        answer(sheet(25), null, null, null, null, null, "x", "x", "x", "x", null);
        menu.pause().stop().restart().start().resume();
        assertEquals("080", best("025"));
        assertEquals("80", rowOf(menu.get().exerciseList, 24)[1]);
    }
}
