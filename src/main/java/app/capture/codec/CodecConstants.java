/*
 * Packs a type number into the high five bits of a header byte and a size into the low three, and
 * unpacks the type again. The constants are fixed headers: size-1 zero forms, the one-byte BYTE,
 * 4- and 8-byte FLOAT and DOUBLE, both booleans, NULL, END, and the empty STRING and BYTES. For
 * example, TYPE_MARKER is 11 << 3 | 1 = 89.
 */
package app.capture.codec;

/**
 * Header bytes: {@code type << 3 | size}.
 */
public final class CodecConstants {

    public static final byte TYPE_BYTE_ZERO = packBits(new Object[]{1, 1});
    public static final byte TYPE_BYTE = packBits(new Object[]{1, 2});
    public static final byte TYPE_FLOAT_ZERO = packBits(new Object[]{4, 1});
    public static final byte TYPE_FLOAT = packBits(new Object[]{4, 4});
    public static final byte TYPE_DOUBLE_ZERO = packBits(new Object[]{5, 1});
    public static final byte TYPE_DOUBLE = packBits(new Object[]{5, 5});
    public static final byte TYPE_FALSE = packBits(new Object[]{6, 1});
    public static final byte TYPE_TRUE = packBits(new Object[]{6, 2});
    public static final byte TYPE_NULL = packBits(new Object[]{7, 1});
    public static final byte TYPE_MARKER = packBits(new Object[]{11, 1});
    public static final byte TYPE_EMPTY_STRING = packBits(new Object[]{13, 1});
    public static final byte TYPE_EMPTY_BYTES = packBits(new Object[]{14, 1});

    /** The header byte of a type and a size: {type, size}. */
    public static byte packBits(Object[] args) {
        return (byte) ((Integer) args[0] << 3 | (Integer) args[1]);
    }

    /** The type of a header byte: {header}. */
    public static byte typeOf(Object[] args) {
        // Masking with 0xff first stops a negative byte from sign-extending: header -1 gives 31,
        // not -1.
        return (byte) (((Integer) args[0] & 0xff) >> 3);
    }
}
