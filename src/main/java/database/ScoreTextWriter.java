package database;

import android.widget.TextView;

/**
 * Shows a count or score after its prefix, as NumberLabelSetter shows a question number.
 */
public class ScoreTextWriter {
    public static void write(int value, StringBuilder prefix, TextView view) {
        // The prefix builder is changed too, so pass a fresh one each call.
        NumberLabelSetter.setText(prefix, value, view);
    }
}
