package database;

import android.widget.TextView;

/**
 * Shows a count or score after its prefix.
 */
public class ScoreTextWriter {
    public static void write(int value, StringBuilder prefix, TextView view) {
        view.setText(prefix.append(value).toString());
    }
}
