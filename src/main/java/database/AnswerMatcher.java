package database;

/**
 * Compares a typed answer with an accepted one, ignoring surrounding spaces and case.
 */
public class AnswerMatcher {
    public static boolean matches(String accepted, String typed) {
        // " Cat " matches "CAT". A null for either argument throws.
        return typed.trim().toUpperCase().equals(accepted.trim().toUpperCase());
    }
}
