package database;

import android.text.Html;
import android.widget.Button;

/**
 * Shows an answer option on its button, after the option's letter.
 */
public class ButtonTextHelper {
    public static void setText(String option, StringBuilder prefix, Button button) {
        // append changes the caller's builder, so a reused builder keeps earlier options.
        button.setText(Html.fromHtml(prefix.append(option.trim()).toString()));
    }
}
