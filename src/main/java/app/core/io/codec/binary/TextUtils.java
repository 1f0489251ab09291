package app.core.io.codec.binary;

/**
 * Text helpers of {@link MessageFormatter}.
 */
public class TextUtils {

    /** Control flag read by MessageFormatter.formatValues; stays 0. */
    public static int chop;

    public static String newline(Object[] args) {
        // Always "\n", whatever the platform's line separator.
        return "\n";
    }

    /** The unit repeated count times: {unit, count}. */
    public static String repeat(Object[] args) {
        String unit = (String) args[0];
        int count = (Integer) args[1];
        // String.repeat throws on a negative count; 0 gives "".
        return unit.repeat(count);
    }

    /** Two hex digits a byte, space-separated: {bytes, offset, length}. */
    public static String toHex(Object[] args) {
        byte[] bytes = (byte[]) args[0];
        int offset = (Integer) args[1];
        int length = (Integer) args[2];
        StringBuilder hex = new StringBuilder();
        // offset + length must lie within bytes, or indexing throws.
        for (int i = offset; i < offset + length; i++) {
            // %02x prints a negative byte unsigned, so -1 shows as ff.
            hex.append(i > offset ? " " : "").append(String.format("%02x", bytes[i]));
        }
        return hex.toString();
    }
}
