/*
 * Wraps a byte array and returns the same reference it was given.
 */
package app.capture.codec;

public class ByteArrayHolder {

    public final byte[] bytes;

    public ByteArrayHolder(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] getBytes() {
        return this.bytes;
    }

}
