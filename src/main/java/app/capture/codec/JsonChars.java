package app.capture.codec;

/**
 * Character classes of {@link JsonParser}, each taking {char}.
 */
public class JsonChars {

    public static boolean isWhitespace(Object[] args) {
        int c = (Integer) args[0];
        // Only JSON's four whitespace characters; other Unicode spaces are not skipped.
        return c == ' ' || c == '\t' || c == '\n' || c == '\r';
    }

    /** The letters of true, false and null. */
    public static boolean isLiteralChar(Object[] args) {
        int c = (Integer) args[0];
        // Any lowercase letter passes, so a word such as nul is taken whole and then rejected as a
        // literal.
        return c >= 'a' && c <= 'z';
    }

    /** A digit or '-'; the number loop takes '.', 'e', 'E' and '+' itself. */
    public static boolean isNumberChar(Object[] args) {
        int c = (Integer) args[0];
        // '+' is absent, so a number can't start with it.
        return c >= '0' && c <= '9' || c == '-';
    }
}
