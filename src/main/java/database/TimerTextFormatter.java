package database;

import android.widget.TextView;

/**
 * Shows the time left, formatted, after what the builder holds.
 */
public class TimerTextFormatter {
    public static void setText(String format, Object[] args, StringBuilder builder, TextView view) {
        // "%02d:%02d" with {4, 5} appends "04:05" to what the builder already holds.
        view.setText(builder.append(String.format(format, args)).toString());
    }
}
