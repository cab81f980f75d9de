package database;

import android.widget.EditText;

/**
 * Tells whether a field still holds the empty text it started with.
 */
public class EmptyFieldChecker {
    public static boolean isEmpty(EditText field, String empty) {
        // This is an exact comparison, so any added spaces count as not empty.
        return field.getText().toString().equals(empty);
    }
}
