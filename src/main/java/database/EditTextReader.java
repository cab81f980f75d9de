package database;

import android.widget.EditText;

/**
 * Reads what was typed into a field, as it stands.
 */
public class EditTextReader {
    public static String read(EditText field) {
        // No trimming here: any spaces typed around the text are kept.
        return field.getText().toString();
    }
}
