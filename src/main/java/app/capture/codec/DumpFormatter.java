/*
 * Holds one shared zero-length byte array.
 */
package app.capture.codec;

public class DumpFormatter {

    public static final byte[] EMPTY = new byte[0];
}
