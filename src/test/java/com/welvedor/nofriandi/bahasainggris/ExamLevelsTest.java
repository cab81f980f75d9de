/*
 * Robolectric tests that drive the exam flow across activities. They cover opening the exam menu
 * from the main list, answering a whole level from its answer keys, the result screen's score and
 * pass or fail text, level progress stored for the menu, the countdown running out, and a failed
 * result's retry. Helpers fetch the next started intent, gather the twelve level icons in order,
 * and tap an option and then idle the main looper so its answer sound ends. Result intents carry
 * the correct-answer count under key_message, as the exam screens send it.
 */
package com.welvedor.nofriandi.bahasainggris;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import noftastudio.nofiandi.panduanbahasainggris.R;

@RunWith(RobolectricTestRunner.class)
public class ExamLevelsTest {

    /**
     * Gives every media source a 10 ms duration with no preparation delay, so the 20 ms idle in
     * answer is enough for each sound to finish.
     */
    @Before
    public void shortAnswerSounds() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(10, 0));
    }

    /**
     * The next intent this activity started, taken from Robolectric's record.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    private static ImageView[] icons(MainUjianActivity exams) {
        return new ImageView[] {exams.levelIcon1, exams.levelIcon2, exams.levelIcon3, exams.levelIcon4,
                exams.levelIcon5, exams.levelIcon6, exams.levelIcon7, exams.levelIcon8, exams.levelIcon9,
                exams.levelIcon10, exams.levelIcon11, exams.levelIcon12};
    }

    /** Taps an option, then lets its answer sound finish. */
    private static void answer(Button option) {
        option.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private static Intent result(Class<? extends Activity> screen, String correct) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("key_message", correct);
    }

    @Test
    public void startOpensTheExamsWithOnlyLevelOneOpen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = main.findViewById(R.id.listview);
        // Finds the exam row by the screen's index in MainActivity.SCREENS, so reordering that
        // array does not break the test.
        int row = Arrays.asList(MainActivity.SCREENS).indexOf(MainUjianActivity.class);
        list.performItemClick(null, row, row);
        assertEquals(MainUjianActivity.class.getName(), next(main).getComponent().getClassName());

        // With no stored progress, only the first icon is enabled and the other eleven show
        // ic_locked.
        MainUjianActivity exams = Robolectric.buildActivity(MainUjianActivity.class).setup().get();
        ImageView[] icons = icons(exams);
        assertTrue(icons[0].isEnabled());
        for (int i = 1; i < 12; i++) {
            assertFalse(icons[i].isEnabled());
            assertEquals(R.drawable.ic_locked, shadowOf(icons[i].getDrawable()).getCreatedFromResId());
        }
        icons[0].performClick();
        assertEquals(Exercise17Activity.class.getName(), next(exams).getComponent().getClassName());
    }

    @Test
    public void examPlayedToAPassStoresItsLevelAndOpensTheNextOnReturn() {
        ActivityController<MainUjianActivity> exams = Robolectric.buildActivity(MainUjianActivity.class).setup();
        Exercise17Activity exam = Robolectric.buildActivity(Exercise17Activity.class).setup().get();
        Button[] options = {exam.optionA, exam.optionB, exam.optionC, exam.optionD};
        // Each key's first letter after trimming selects the option: a key starting with "B" taps
        // options[1].
        for (String key : exam.answerKeys) {
            answer(options[key.trim().charAt(0) - 'A']);
        }
        Intent done = next(exam);
        assertEquals(HasilExercise21Activity.class.getName(), done.getComponent().getClassName());
        // 50 correct shows as 100 on the result screen, so the score shown is twice the count;
        // this one is marked Lulus.
        assertEquals("50", done.getStringExtra("key_message"));

        HasilExercise21Activity hasil = Robolectric.buildActivity(HasilExercise21Activity.class, done).setup().get();
        assertEquals("100", hasil.scoreText.getText().toString());
        assertEquals("Lulus", hasil.descriptionText.getText().toString());

        // Moving the menu through stop, restart and resume makes it pick up the level the result
        // screen stored. Icon two then shows level2 and opens Exercise18.
        exams.pause().stop().restart().resume();
        ImageView[] icons = icons(exams.get());
        assertTrue(icons[1].isEnabled());
        assertEquals(R.drawable.level2, shadowOf(icons[1].getDrawable()).getCreatedFromResId());
        assertFalse(icons[2].isEnabled());
        icons[1].performClick();
        assertEquals(Exercise18Activity.class.getName(), next(exams.get()).getComponent().getClassName());
    }

    @Test
    public void negativeSimplePresentFormulaIsScoredRight() {
        Exercise24Activity exam = Robolectric.buildActivity(Exercise24Activity.class).setup().get();
        Button[] options = {exam.optionA, exam.optionB, exam.optionC, exam.optionD};
        // Answers the first six questions correctly, then checks that the seventh option's text
        // keeps its plus signs and that answering it brings the count to 7.
        for (int i = 0; i < 6; i++) {
            answer(options[exam.answers[i].trim().charAt(0) - 'A']);
        }
        assertEquals("C. S+does/do+not+V1", exam.optionC.getText().toString());
        answer(exam.optionC);
        assertEquals("7", exam.scoreView.getText().toString());
    }

    @Test
    public void passMarkOfLevel11OpensEveryLevelAndEachIconItsOwnExam() {
        // Building only the level 11 result screen with 35 correct stores enough progress for all
        // twelve icons to be enabled.
        Robolectric.buildActivity(HasilExercise31Activity.class, result(HasilExercise31Activity.class, "35")).setup();

        MainUjianActivity exams = Robolectric.buildActivity(MainUjianActivity.class).setup().get();
        ImageView[] icons = icons(exams);
        Class<?>[] levels = {Exercise17Activity.class, Exercise18Activity.class, Exercise19Activity.class,
                Exercise20Activity.class, Exercise21Activity.class, Exercise22Activity.class, Exercise23Activity.class,
                Exercise24Activity.class, Exercise25Activity.class, Exercise26Activity.class, Exercise27Activity.class,
                Exercise28Activity.class};
        // Each icon must open its own exam class in order, and each exam must start at question
        // one.
        for (int i = 0; i < 12; i++) {
            assertTrue(icons[i].isEnabled());
            icons[i].performClick();
            Intent opened = next(exams);
            assertEquals(levels[i].getName(), opened.getComponent().getClassName());
            Activity exam = Robolectric.buildActivity(levels[i].asSubclass(Activity.class), opened).setup().get();
            assertEquals("No. 1", ((TextView) exam.findViewById(R.id.nomor)).getText().toString());
        }
    }

    @Test
    public void timeUpEndsTheExamWithTheCountSoFar() {
        Exercise19Activity exam = Robolectric.buildActivity(Exercise19Activity.class).setup().get();
        Button[] options = {exam.buttonA, exam.buttonB, exam.buttonC, exam.buttonD};
        answer(options[exam.answerKeys[0].trim().charAt(0) - 'A']);
        assertEquals("No. 2", exam.questionNumberView.getText().toString());

        // Advances 15 minutes so the countdown expires. The next tap then picks a wrong option,
        // (key + 1) % 4, so the count sent with the result stays at 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(15));
        answer(options[(exam.answerKeys[1].trim().charAt(0) - 'A' + 1) % 4]);

        Intent done = next(exam);
        assertEquals(HasilExercise23Activity.class.getName(), done.getComponent().getClassName());
        assertEquals("1", done.getStringExtra("key_message"));
        assertEquals("Waktu Habis", ShadowToast.getTextOfLatestToast());
        assertTrue(exam.isFinishing());
    }

    @Test
    public void failedExamStoresNothingAndRetryReopensTheSameExam() {
        // 34 correct doubles to 68, which is marked Gagal, and the level table stays empty.
        HasilExercise30Activity hasil = Robolectric.buildActivity(HasilExercise30Activity.class,
                result(HasilExercise30Activity.class, "34")).setup().get();
        assertEquals("68", hasil.scoreView.getText().toString());
        assertEquals("Gagal", hasil.remarkView.getText().toString());
        LevelDatabaseHelper levels = new LevelDatabaseHelper(hasil);
        assertFalse(levels.queryLevels(levels.getReadableDatabase()).moveToFirst());

        // Retry reopens Exercise26, the exam this result screen belongs to, and finishes the
        // result screen.
        hasil.retryButton.performClick();
        assertEquals(Exercise26Activity.class.getName(), next(hasil).getComponent().getClassName());
        assertTrue(hasil.isFinishing());
    }
}
