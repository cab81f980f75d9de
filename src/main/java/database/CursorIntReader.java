package database;

import android.database.Cursor;

/**
 * Reads a score stored as text in a cursor column, added to a base value.
 */
public class CursorIntReader {
    public static int readInt(Cursor cursor, int column, int base) {
        // Base 3 with text "4" gives 7. Null or non-numeric text throws.
        return base + Integer.parseInt(cursor.getString(column));
    }
}
