package app.core.io.codec.binary;

/**
 * Names of the encoded types.
 */
public class TypeNames {

    public static final String[] NAMES = {null, "BYTE", "INT", "LONG", "FLOAT", "DOUBLE", "BOOLEAN", "NULL",
        "STRING", "ARRAY", "OBJECT", "END", "END_OF_DATA", "ASCII_STRING", "BYTES"};

    /** The name of a type, or its number where it has none: {type}. */
    public static String typeName(Object[] args) {
        int type = (Integer) args[0];
        // Type 0 has a null entry, so it prints as its number, as do types above 14.
        if (type > 0 && type < NAMES.length) {
            return NAMES[type];
        }
        return String.valueOf(type);
    }
}
