/*
 * Reads a byte array value by value through one ByteBuffer whose position every method shares and
 * advances, so values must be read in the order they were written. Each typed read goes through
 * readSize, which peeks the header's type, rejects any type it was not asked for, consumes the
 * header and returns its low three bits. readVariant then turns that size into a payload of 0, 1,
 * 2, 4 or 8 bytes. Every payload read passes need first, so short data fails with an EOFException
 * rather than a buffer underflow.
 */
package app.capture.codec;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Reads back what {@link ByteSink} writes: a header byte ({@code type << 3 | size}), then its payload.
 */
public final class ByteSource {

    /** Control flag read by ByteSink.writeUtf8; stays 0. */
    public static int startIndex;

    public final ByteBuffer buffer;

    public ByteSource(byte[] data) {
        // ByteBuffer.wrap reads big-endian, so the LONG payload EE 6B 28 00 gives 0xEE6B2800.
        buffer = ByteBuffer.wrap(data);
    }

    public int getPosition(Object[] args) {
        return buffer.position();
    }

    public boolean hasNext(Object[] args) {
        return buffer.hasRemaining();
    }

    /** The type of the next header, not consumed; END_OF_DATA (12) past the last byte. */
    public byte peekTag(Object[] args) {
        if (!buffer.hasRemaining()) {
            // Past the last byte no header is left. No caller of readSize asks for 12, so a read
            // at the end fails as an unexpected type.
            return 12;
        }
        return CodecConstants.typeOf(new Object[]{(int) buffer.get(buffer.position())});
    }

    /** Consumes a header of one of the given types and returns its size. */
    public int readSize(Object[] args) throws IOException {
        byte tag = peekTag(new Object[0]);
        for (Object type : args) {
            if (tag == (Integer) type) {
                // The header is consumed only after its type has matched; header 26 (3 << 3 | 2),
                // for example, gives size 2.
                return need(new Object[]{1}).get() & 7;
            }
        }
        throw new CodecException("Unexpected type " + tag + " at " + buffer.position());
    }

    /** The buffer, once it holds the given count of bytes. */
    public ByteBuffer need(Object[] args) throws EOFException {
        int count = (Integer) args[0];
        // A negative count also fails here, such as a BYTES length of -1 read from a signed 4-byte
        // form, and it fails before readBytes allocates.
        if (count < 0 || buffer.remaining() < count) {
            throw new EOFException("Data ended at " + buffer.position() + ", " + count + " bytes needed");
        }
        return buffer;
    }

    /** The payload of a header's size: {size, whether it is a long}. */
    public long readVariant(Object[] args) throws IOException {
        int size = (Integer) args[0];
        boolean isLong = (Boolean) args[1];
        // Size 1 carries no payload and means zero. Sizes 2 and 3 are read unsigned, so an INT of
        // -2 needs the 4-byte form.
        switch (size) {
            case 1:
                return 0;
            case 2:
                return need(new Object[]{1}).get() & 0xff;
            case 3:
                return need(new Object[]{2}).getShort() & 0xffff;
            case 4:
                int value = need(new Object[]{4}).getInt();
                // As a LONG the 4-byte form is unsigned, so 0xEE6B2800 gives 4000000000; as
                // anything else it is signed and gives -294967296.
                return isLong ? value & 0xffffffffL : value;
            case 5:
                // Only a long may use the 8-byte size 5. Size 5 for any other type, and sizes 0, 6
                // and 7, fall through to the error.
                if (isLong) {
                    return need(new Object[]{8}).getLong();
                }
                // fall through
            default:
                throw new CodecException("Invalid size " + size + " at " + buffer.position());
        }
    }

    public byte readByteValue(Object[] args) throws IOException {
        // The one-byte form comes back unsigned and the cast restores the sign: payload 0xFD reads
        // as 253 and becomes -3.
        return (byte) readVariant(new Object[]{readSize(new Object[]{1}), false});
    }

    public int readInt(Object[] args) throws IOException {
        return (int) readVariant(new Object[]{readSize(new Object[]{2}), false});
    }

    public long readLong(Object[] args) throws IOException {
        return readVariant(new Object[]{readSize(new Object[]{3}), true});
    }

    public float readFloat(Object[] args) throws IOException {
        return Float.intBitsToFloat((int) readVariant(new Object[]{readSize(new Object[]{4}), false}));
    }

    public double readDouble(Object[] args) throws IOException {
        return Double.longBitsToDouble(readVariant(new Object[]{readSize(new Object[]{5}), true}));
    }

    public boolean readBoolean(Object[] args) throws IOException {
        // TRUE is size 2 and carries no payload; any other size, including FALSE's 1, reads as
        // false.
        return readSize(new Object[]{6}) == 2;
    }

    /** Consumes a NULL. */
    public void skipNull(Object[] args) throws IOException {
        readSize(new Object[]{7});
    }

    /** Consumes an END. */
    public void endItem(Object[] args) throws IOException {
        readSize(new Object[]{11});
    }

    /** The count of an ARRAY, or the id of an OBJECT, whose name then follows. */
    public int readCount(Object[] args) throws IOException {
        return (int) readVariant(new Object[]{readSize(new Object[]{9, 10}), false});
    }

    public Header readHeader(Object[] args) throws IOException {
        int id = (int) readVariant(new Object[]{readSize(new Object[]{10}), false});
        return new Header(id, readString(new Object[0]));
    }

    /** A STRING (UTF-8) or ASCII_STRING, whose count is in UTF-16 units. */
    public String readString(Object[] args) throws IOException {
        // The type has to be peeked before readSize consumes the header, since only the header
        // tells ASCII from UTF-8.
        boolean ascii = peekTag(new Object[0]) == 13;
        int count = (int) readVariant(new Object[]{readSize(new Object[]{8, 13}), false});
        StringBuilder text = new StringBuilder();
        // The loop counts chars appended, not bytes read. C3 A9 adds one char, and a 4-byte
        // sequence such as F0 9F 98 80 adds a surrogate pair, which is two.
        while (text.length() < count) {
            int lead = need(new Object[]{1}).get() & 0xff;
            if (ascii || lead < 0x80) {
                text.append((char) lead);
                continue;
            }
            int extra = lead < 0xe0 ? 1 : lead < 0xf0 ? 2 : 3;
            // Shift binds tighter than &, so the lead is masked with 0x3f >> extra. For C3 A9 this
            // gives 0xC3 & 0x1F = 3, then 3 << 6 | 0x29 = 0xE9.
            int codePoint = lead & 0x3f >> extra;
            for (int i = 0; i < extra; i++) {
                codePoint = codePoint << 6 | need(new Object[]{1}).get() & 0x3f;
            }
            // A lead from 0xF5 upward can build a value above 0x10FFFF; it is refused here, before
            // appendCodePoint would throw.
            if (!Character.isValidCodePoint(codePoint)) {
                throw new CodecException("Invalid character at " + buffer.position());
            }
            text.appendCodePoint(codePoint);
        }
        return text.toString();
    }

    public void skipString(Object[] args) throws IOException {
        readString(args);
    }

    public byte[] readBytes(Object[] args) throws IOException {
        // BYTES with size 1 is the empty array, so zero-length data is one value of its own and
        // not a NULL.
        int length = (int) readVariant(new Object[]{readSize(new Object[]{14}), false});
        ByteBuffer in = need(new Object[]{length});
        byte[] bytes = new byte[length];
        in.get(bytes);
        return bytes;
    }

    public void skipBytes(Object[] args) throws IOException {
        readBytes(args);
    }
}
