package database;

import android.widget.TextView;

/**
 * Shows the question number after its prefix.
 */
public class NumberLabelSetter {
    public static void setText(StringBuilder prefix, int number, TextView view) {
        // Prefix "No. " with 2 shows "No. 2". The builder keeps the 2.
        view.setText(prefix.append(number).toString());
    }
}
