package app.capture.codec;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Append-only growable byte writer. Owns a ByteBuffer; doubles capacity on overflow.
 */
public final class ByteSink {

    /** Bits that must be clear for a long to be written as an int value. */
    public static final long HIGH_WORD_MASK;
    public ByteBuffer buffer;
    public static final Integer[] INT_CACHE;
    public static final String[] STRING_CACHE;
    public static final String[] ENCRYPTED_STRINGS;
    public static int reserved;
    public static final long[] ENCRYPTED_INTS;

    static {
        try {
            String[] decoded = new String[3];
            long[] values = null;
            int count = 0;
            String packed = "k\u00cau\u00d3ZZ\u00f0\u0007\u00ddP\u00ff\u00eb\u00d1F\u00d8\u00df\u0084\u00ed\u0082\u00b8\u0085\u00c6\u0094M\u0097\u00b1\u0090\u0086Ar~f\u0018!\u00ad\u009c\u00c9\u00ec|\u00e0\u0001\u00ceG\u00b7e\u00ffs\u00f7O\u00b2i\u00e8\u001c\u00c0\u00e5/o\u001c\u00cbN\u00f3\u00e4a\u0082/\u00de\u00d5\u00a0F0\u001eE\u00be\u00b3B\u00b9_\u00eb\u00bb\n\u000b\u00b1,\u00a7\u009a\u0089";
            int packedLength = "k\u00cau\u00d3ZZ\u00f0\u0007\u00ddP\u00ff\u00eb\u00d1F\u00d8\u00df\u0084\u00ed\u0082\u00b8\u0085\u00c6\u0094M\u0097\u00b1\u0090\u0086Ar~f\u0018!\u00ad\u009c\u00c9\u00ec|\u00e0\u0001\u00ceG\u00b7e\u00ffs\u00f7O\u00b2i\u00e8\u001c\u00c0\u00e5/o\u001c\u00cbN\u00f3\u00e4a\u0082/\u00de\u00d5\u00a0F0\u001eE\u00be\u00b3B\u00b9_\u00eb\u00bb\n\u000b\u00b1,\u00a7\u009a\u0089"
                    .length();
            char chunk = ' ';
            int offset = -1;
            outer:
            while (true) {
                offset++;
                char[] chars = packed.substring(offset, offset + chunk).toCharArray();
                int charCount = chars.length;
                int pos = 0;
                int end = charCount;
                char[] target = chars;
                int ready;
                if (charCount <= 1) {
                    ready = 0;
                } else {
                    ready = 1;
                }
                while (true) {
                    if (ready != 0) {
                        if (end <= pos) {
                            decoded[count++] = new String(target).intern();
                            if ((offset += chunk) < packedLength) {
                                chunk = packed.charAt(offset);
                                break;
                            }
                            long key = 4939307228298667376L;
                            values = new long[28];
                            int valueIndex = 0;
                            String data = "y\u000b\u00d2{ZPu\u00b7h\u00f2\u00b1\u00a4\u00f7\u00c7\u0016pC4\u0091\u00d2\u00e3\u00f9\u00b2\\4\u0080\u00ed.\u0015-e\u0081;\u009c\u0094;\u0099\u00a8,R\r\u0082@\u00c6)\u00e5\u008eG9rT\u009e\u0083\u0014!fZW\u00e0I,\u008dr\u0096k\u00a1\u00f9\u00b6\u0002bJ\nq@\u00d0\u00f0\u0005j\u0008\u00d3\u001d\u00d5*V\u00eb\u00b3\u00ad\u00be&j%\u00cb\u0019V\u008a\u00d4|9\u00f9\u000e\u0088\u0014\u00c0\u00c3\u0017)&\u000f`(\u00e4\u0002";
                            int dataLength = "y\u000b\u00d2{ZPu\u00b7h\u00f2\u00b1\u00a4\u00f7\u00c7\u0016pC4\u0091\u00d2\u00e3\u00f9\u00b2\\4\u0080\u00ed.\u0015-e\u0081;\u009c\u0094;\u0099\u00a8,R\r\u0082@\u00c6)\u00e5\u008eG9rT\u009e\u0083\u0014!fZW\u00e0I,\u008dr\u0096k\u00a1\u00f9\u00b6\u0002bJ\nq@\u00d0\u00f0\u0005j\u0008\u00d3\u001d\u00d5*V\u00eb\u00b3\u00ad\u00be&j%\u00cb\u0019V\u008a\u00d4|9\u00f9\u000e\u0088\u0014\u00c0\u00c3\u0017)&\u000f`(\u00e4\u0002"
                                    .length();
                            int dataOffset = 0;
                            longs:
                            while (true) {
                                int from = dataOffset;
                                dataOffset += 8;
                                byte[] bytes = data.substring(from, dataOffset).getBytes("ISO-8859-1");
                                int slot = valueIndex;
                                valueIndex++;
                                long raw = (bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48 | (bytes[2] & 0xffL) << 40
                                        | (bytes[3] & 0xffL) << 32 | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
                                        | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL;
                                int stage = -1;
                                while (true) {
                                    long value = raw ^ key;
                                    switch (stage) {
                                        case 0:
                                            values[slot] = value;
                                            if (dataOffset >= dataLength) {
                                                break outer;
                                            }
                                            break;
                                        default:
                                            values[slot] = value;
                                            if (dataOffset >= dataLength) {
                                                data = "{B\u008c7\u000bXSRk\\j\u0086%\u00bd \u00d3]\u00fa\u00d7}#\u0097\u00f3\u0099&\u0011\u00bd\u00cd:\"\u0012\u00d7y\u0080\u00a4\u007f\u00beg\u009c\u00ccO\u00e4\u0094\u008d\u00de;$NR_X\u0005\u00d5\u00e3%\u00fff:\u00aee\u00e19?\\-h\u00e6Z\u00bb\u009a\u001b\\Gw\u00126\u0004\u00ccH`>\u00a9\u00de\u00c4\u00e1\u00d7/\u00f5T\u00c3o0A\u00adm\u00caN`+\u000ba\u0013\u00d4\u0087A\u0095qW%:\u00cf\u009f";
                                                dataLength = "{B\u008c7\u000bXSRk\\j\u0086%\u00bd \u00d3]\u00fa\u00d7}#\u0097\u00f3\u0099&\u0011\u00bd\u00cd:\"\u0012\u00d7y\u0080\u00a4\u007f\u00beg\u009c\u00ccO\u00e4\u0094\u008d\u00de;$NR_X\u0005\u00d5\u00e3%\u00fff:\u00aee\u00e19?\\-h\u00e6Z\u00bb\u009a\u001b\\Gw\u00126\u0004\u00ccH`>\u00a9\u00de\u00c4\u00e1\u00d7/\u00f5T\u00c3o0A\u00adm\u00caN`+\u000ba\u0013\u00d4\u0087A\u0095qW%:\u00cf\u009f"
                                                        .length();
                                                dataOffset = 0;
                                                break;
                                            }
                                            continue longs;
                                    }
                                    int nextFrom = dataOffset;
                                    dataOffset += 8;
                                    byte[] nextBytes = data.substring(nextFrom, dataOffset).getBytes("ISO-8859-1");
                                    slot = valueIndex;
                                    valueIndex++;
                                    raw = (nextBytes[0] & 0xffL) << 56 | (nextBytes[1] & 0xffL) << 48
                                            | (nextBytes[2] & 0xffL) << 40 | (nextBytes[3] & 0xffL) << 32
                                            | (nextBytes[4] & 0xffL) << 24 | (nextBytes[5] & 0xffL) << 16
                                            | (nextBytes[6] & 0xffL) << 8 | nextBytes[7] & 0xffL;
                                    stage = 0;
                                }
                            }
                        }
                        ready = 0;
                        continue;
                    }
                    char[] current = target;
                    int at = pos;
                    while (true) {
                        char ch = current[at];
                        int mask;
                        switch (pos % 7) {
                            case 0:
                                mask = 93;
                                break;
                            case 1:
                                mask = 108;
                                break;
                            case 2:
                                mask = 127;
                                break;
                            case 3:
                                mask = 76;
                                break;
                            case 4:
                                mask = 95;
                                break;
                            case 5:
                                mask = 20;
                                break;
                            default:
                                mask = 127;
                                break;
                        }
                        current[at] = (char) (ch ^ mask);
                        pos++;
                        if (end != 0) {
                            ready = 1;
                            break;
                        }
                        current = target;
                        at = end;
                    }
                }
            }
            ENCRYPTED_STRINGS = decoded;
            STRING_CACHE = new String[3];
            ENCRYPTED_INTS = values;
            INT_CACHE = new Integer[28];
            HIGH_WORD_MASK = 0x82b6291b6872f842L ^ 0x7d49d6e46872f842L;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public ByteSink() {
        this(new byte[decodeInt(507, 1173362462648405178L)]);
    }

    public ByteSink(byte[] initialBuffer) {
        if (initialBuffer == null) {
            initialBuffer = new byte[decodeInt(507, 1173362462648405178L)];
        } else if (initialBuffer.length == 0) {
            throw new IllegalArgumentException(decodeString(-15409, 4764));
        }
        buffer = ByteBuffer.wrap(initialBuffer);
    }

    public ByteSink writeCount(Object[] args) {
        int count = (Integer) args[0];
        if (count < 0) {
            throw new IllegalArgumentException(decodeString(-15412, -19139) + count);
        }
        writeVariant(new Object[]{decodeInt(10149, 368873601467165414L), count});
        return this;
    }

    public ByteSink writeHeader(Object[] args) {
        int id = (Integer) args[0];
        String name = (String) args[1];
        if (id < 0) {
            throw new IllegalArgumentException(decodeString(-15410, -30659) + id);
        }
        writeVariant(new Object[]{decodeInt(3117, 6026616532403618168L), id});
        writeString(new Object[]{name});
        return this;
    }

    public int getPosition(Object[] args) {
        return buffer.position();
    }

    public ByteSink writeBytes(Object[] args) throws IOException {
        byte[] c = (byte[]) args[0];
        if (c == null) {
            writeNull(new Object[0]);
            return this;
        }
        if (c.length == 0) {
            writeByte(new Object[]{(int) CodecConstants.TYPE_EMPTY_BYTES});
            return this;
        }
        writeVariant(new Object[]{decodeInt(3492, 8073578570862002431L), c.length});
        ensureRemaining(new Object[]{c.length});
        buffer.put(c);
        return this;
    }

    public int getCapacity(Object[] args) {
        return buffer.capacity();
    }

    public byte getType(Object[] args) {
        int pos = (Integer) args[0];
        if (pos < buffer.position()) {
            byte value = buffer.get(pos);
            return CodecConstants.typeOf(new Object[]{(int) value});
        }
        return (byte) decodeInt(8275, 287355127039175964L);
    }

    public byte[] toByteArray(Object[] args) {
        int len = buffer.position();
        byte[] result = new byte[len];
        buffer.rewind();
        buffer.get(result);
        return result;
    }

    public boolean isWritable(Object[] args) {
        return true;
    }

    public final ByteSink writeMessage(Object[] args) throws IOException {
        CodecContext formatter = (CodecContext) args[0];
        Object msg = args[1];
        Channel channel = (Channel) args[2];
        channel.process(new Object[]{formatter, this, msg});
        return (ByteSink) CodecHooks.afterWrite(new Object[]{this});
    }

    public void writeLong(Object[] args) {
        int tag = (Integer) args[0];
        long value = (Long) args[1];
        if ((value & HIGH_WORD_MASK) == 0L) {
            writeVariant(new Object[]{tag, (int) value});
            return;
        }
        writeByte(new Object[]{(int) CodecConstants.packBits(new Object[]{tag, 5})});
        ensureRemaining(new Object[]{decodeInt(22377, 2499884429543725604L)});
        buffer.putLong(value);
    }

    public ByteSink writeLongValue(Object[] args) {
        long value = (Long) args[0];
        writeLong(new Object[]{3, value});
        return this;
    }

    public ByteSink writeIndex(Object[] args) {
        int value = (Integer) args[0];
        writeVariant(new Object[]{2, value});
        return this;
    }

    public ByteSink writeFloat(Object[] args) {
        float value = (Float) args[0];
        if (value == 0.0f) {
            writeByte(new Object[]{(int) CodecConstants.TYPE_FLOAT_ZERO});
            return this;
        }
        writeByte(new Object[]{(int) CodecConstants.TYPE_FLOAT});
        ensureRemaining(new Object[]{4});
        buffer.putFloat(value);
        return this;
    }

    public ByteSink writeDouble(Object[] args) {
        double value = (Double) args[0];
        if (value == 0.0) {
            writeByte(new Object[]{(int) CodecConstants.TYPE_DOUBLE_ZERO});
            return this;
        }
        writeByte(new Object[]{(int) CodecConstants.TYPE_DOUBLE});
        ensureRemaining(new Object[]{decodeInt(7575, 4431581317000499407L)});
        buffer.putDouble(value);
        return this;
    }

    public ByteSink writeByteValue(Object[] args) {
        int value = (Integer) args[0];
        if (value == 0) {
            writeByte(new Object[]{(int) CodecConstants.TYPE_BYTE_ZERO});
            return this;
        }
        writeByte(new Object[]{(int) CodecConstants.TYPE_BYTE});
        ensureRemaining(new Object[]{1});
        buffer.put((byte) value);
        return this;
    }

    public ByteSink writeMarker(Object[] args) {
        writeByte(new Object[]{(int) CodecConstants.TYPE_MARKER});
        return this;
    }

    public ByteSink writeNull(Object[] args) {
        writeByte(new Object[]{(int) CodecConstants.TYPE_NULL});
        return this;
    }

    public ByteSink writeBool(Object[] args) {
        boolean value = (Boolean) args[0];
        if (value) {
            writeByte(new Object[]{(int) CodecConstants.TYPE_TRUE});
            return this;
        }
        writeByte(new Object[]{(int) CodecConstants.TYPE_FALSE});
        return this;
    }

    public void writeByte(Object[] args) {
        int value = (Integer) args[0];
        ensureRemaining(new Object[]{1});
        buffer.put((byte) value);
    }

    public ByteSink writeString(Object[] args) {
        String s = (String) args[0];
        if (s == null) {
            writeNull(new Object[0]);
            return this;
        }
        if (s.isEmpty()) {
            writeByte(new Object[]{(int) CodecConstants.TYPE_EMPTY_STRING});
            return this;
        }
        writeUtf8(new Object[]{s});
        return this;
    }

    public void writeUtf8(Object[] args) {
        String s = (String) args[0];
        int len = s.length();
        int pos = buffer.position();
        writeVariant(new Object[]{decodeInt(18376, 8800648323755526792L), len});
        // control flag read from ByteSource; when set, encoding stops at the first character
        int toggle = ByteSource.startIndex;
        int singleByteOnly = 1;
        int ci = 0;
        int result;
        while (true) {
            if (ci < len) {
                char c = s.charAt(ci);
                if (toggle != 0) {
                    result = c;
                    break;
                }
                if (c < decodeInt(31342, 7105074976845264679L)) {
                    ensureRemaining(new Object[]{1});
                    buffer.put((byte) c);
                } else {
                    singleByteOnly = 0;
                    if (c < decodeInt(21110, 558270516905598764L)) {
                        ensureRemaining(new Object[]{2});
                        buffer.put((byte) (c >> decodeInt(10465, 4085337499870045621L)
                                | decodeInt(24626, 3876228399393992035L)));
                        buffer.put((byte) (c & decodeInt(6790, 2223671591958452185L)
                                | decodeInt(15413, 786963122271367543L)));
                    } else if (!isSurrogate(new Object[]{(int) c})) {
                        ensureRemaining(new Object[]{3});
                        buffer.put((byte) (c >> decodeInt(7085, 1833289112360392421L)
                                | decodeInt(29570, 7629968150613262028L)));
                        buffer.put((byte) (c >> decodeInt(17528, 9157900494699153700L)
                                & decodeInt(18807, 9077468354206680105L) | decodeInt(15413, 786963122271367543L)));
                        buffer.put((byte) (c & decodeInt(18807, 9077468354206680105L)
                                | decodeInt(15413, 786963122271367543L)));
                    } else {
                        int nextChar = ci + 1 != len ? s.charAt(ci + 1) : 0;
                        if (isHighSurrogate(new Object[]{(int) c}) && isSurrogate(new Object[]{nextChar})
                                && isLowSurrogate(new Object[]{nextChar})) {
                            ci++;
                            ensureRemaining(new Object[]{4});
                            int cp = toCodePoint(new Object[]{(int) c, nextChar});
                            buffer.put((byte) (cp >> decodeInt(26232, 5262932283226549029L)
                                    | decodeInt(32425, 3204663416086459376L)));
                            buffer.put((byte) (cp >> decodeInt(7085, 1833289112360392421L)
                                    & decodeInt(18807, 9077468354206680105L) | decodeInt(15413, 786963122271367543L)));
                            buffer.put((byte) (cp >> decodeInt(17528, 9157900494699153700L)
                                    & decodeInt(18807, 9077468354206680105L) | decodeInt(15413, 786963122271367543L)));
                            buffer.put((byte) (cp & decodeInt(18807, 9077468354206680105L)
                                    | decodeInt(15413, 786963122271367543L)));
                        } else {
                            ensureRemaining(new Object[]{1});
                            buffer.put((byte) decodeInt(18807, 9077468354206680105L));
                        }
                    }
                }
                ci++;
                continue;
            }
            result = singleByteOnly;
            break;
        }
        if (toggle == 0) {
            if (result != 0) {
                return;
            }
            result = buffer.position();
        }
        int endPos = result;
        // rewrite the header with the multi-byte type
        buffer.position(pos);
        writeVariant(new Object[]{decodeInt(22377, 2499884429543725604L), len});
        buffer.position(endPos);
    }

    public void writeVariant(Object[] args) {
        int tag = (Integer) args[0];
        int value = (Integer) args[1];
        if (value == 0) {
            writeByte(new Object[]{(int) CodecConstants.packBits(new Object[]{tag, 1})});
            return;
        }
        if ((value & decodeInt(7671, 7125209228346364068L)) == 0) {
            writeByte(new Object[]{(int) CodecConstants.packBits(new Object[]{tag, 2})});
            ensureRemaining(new Object[]{1});
            buffer.put((byte) value);
            return;
        }
        if ((value & decodeInt(29942, 4398703737382271420L)) == 0) {
            writeByte(new Object[]{(int) CodecConstants.packBits(new Object[]{tag, 3})});
            ensureRemaining(new Object[]{2});
            buffer.putShort((short) value);
            return;
        }
        writeByte(new Object[]{(int) CodecConstants.packBits(new Object[]{tag, 4})});
        ensureRemaining(new Object[]{4});
        buffer.putInt(value);
    }

    public void ensureRemaining(Object[] args) {
        int minBytes = (Integer) args[0];
        if (buffer.remaining() < minBytes) {
            int pos = buffer.position();
            byte[] oldArray = buffer.array();
            byte[] newArray = new byte[2 * buffer.capacity()];
            System.arraycopy(oldArray, 0, newArray, 0, pos);
            ByteBuffer newBuf = ByteBuffer.wrap(newArray);
            newBuf.position(pos);
            buffer = newBuf;
            ensureRemaining(new Object[]{minBytes});
        }
    }

    /** Of a surrogate: whether it is the high (leading) half. */
    public static boolean isHighSurrogate(Object[] args) {
        int value = (Integer) args[0];
        return (value & decodeInt(507, 1173362462648405178L)) == 0;
    }

    /** Of a surrogate: whether it is the low (trailing) half. */
    public static boolean isLowSurrogate(Object[] args) {
        int value = (Integer) args[0];
        return (value & decodeInt(18883, 1645126427447772303L)) != 0;
    }

    public static boolean isSurrogate(Object[] args) {
        int value = (Integer) args[0];
        return (value & decodeInt(12532, 3447394769271995811L)) == decodeInt(5237, 823988638042364222L);
    }

    public static int toCodePoint(Object[] args) {
        int high = (Integer) args[0];
        int low = (Integer) args[1];
        decodeInt(17820, 6439825962009905358L);
        return (high << decodeInt(8736, 3398538176688598896L)) + low - decodeInt(26484, 4596343390815480354L);
    }

    /** Decodes and caches an int constant. */
    public static int decodeInt(int id, long key) {
        int index = id ^ (int) (key & 0x7fffL) ^ 0xd58;
        if (INT_CACHE[index] == null) {
            INT_CACHE[index] = (int) (ENCRYPTED_INTS[index] ^ key);
        }
        return INT_CACHE[index];
    }

    /** Decodes and caches a string constant. */
    public static String decodeString(int id, int key) {
        int index = (id ^ 0xffffc3ce) & 0xffff;
        if (STRING_CACHE[index] == null) {
            char[] chars = ENCRYPTED_STRINGS[index].toCharArray();
            int seed;
            switch (chars[0] & 0xff) {
                case 0: seed = 192; break;
                case 1: seed = 45; break;
                case 2: seed = 195; break;
                case 3: seed = 112; break;
                case 4: seed = 106; break;
                case 5: seed = 145; break;
                case 6: seed = 238; break;
                case 7: seed = 231; break;
                case 8: seed = 41; break;
                case 9: seed = 230; break;
                case 10: seed = 86; break;
                case 11: seed = 176; break;
                case 12: seed = 236; break;
                case 13: seed = 12; break;
                case 14: seed = 248; break;
                case 15: seed = 120; break;
                case 16: seed = 100; break;
                case 17: seed = 98; break;
                case 18: seed = 74; break;
                case 19: seed = 39; break;
                case 20: seed = 135; break;
                case 21: seed = 142; break;
                case 22: seed = 28; break;
                case 23: seed = 73; break;
                case 24: seed = 210; break;
                case 25: seed = 229; break;
                case 26: seed = 124; break;
                case 27: seed = 158; break;
                case 28: seed = 69; break;
                case 29: seed = 121; break;
                case 30: seed = 49; break;
                case 31: seed = 198; break;
                case 32: seed = 137; break;
                case 33: seed = 72; break;
                case 34: seed = 201; break;
                case 35: seed = 123; break;
                case 36: seed = 132; break;
                case 37: seed = 163; break;
                case 38: seed = 48; break;
                case 39: seed = 140; break;
                case 40: seed = 95; break;
                case 41: seed = 171; break;
                case 42: seed = 60; break;
                case 43: seed = 29; break;
                case 44: seed = 166; break;
                case 45: seed = 249; break;
                case 46: seed = 66; break;
                case 47: seed = 4; break;
                case 48: seed = 255; break;
                case 49: seed = 78; break;
                case 50: seed = 36; break;
                case 51: seed = 243; break;
                case 52: seed = 138; break;
                case 53: seed = 252; break;
                case 54: seed = 196; break;
                case 55: seed = 234; break;
                case 56: seed = 1; break;
                case 57: seed = 131; break;
                case 58: seed = 70; break;
                case 59: seed = 113; break;
                case 60: seed = 35; break;
                case 61: seed = 80; break;
                case 62: seed = 209; break;
                case 63: seed = 34; break;
                case 64: seed = 117; break;
                case 65: seed = 139; break;
                case 66: seed = 187; break;
                case 67: seed = 219; break;
                case 68: seed = 241; break;
                case 69: seed = 185; break;
                case 70: seed = 67; break;
                case 71: seed = 232; break;
                case 72: seed = 97; break;
                case 73: seed = 50; break;
                case 74: seed = 2; break;
                case 75: seed = 26; break;
                case 76: seed = 88; break;
                case 77: seed = 216; break;
                case 78: seed = 3; break;
                case 79: seed = 68; break;
                case 80: seed = 223; break;
                case 81: seed = 211; break;
                case 82: seed = 186; break;
                case 83: seed = 188; break;
                case 84: seed = 235; break;
                case 85: seed = 129; break;
                case 86: seed = 207; break;
                case 87: seed = 24; break;
                case 88: seed = 109; break;
                case 89: seed = 202; break;
                case 90: seed = 184; break;
                case 91: seed = 46; break;
                case 92: seed = 119; break;
                case 93: seed = 43; break;
                case 94: seed = 169; break;
                case 95: seed = 153; break;
                case 96: seed = 10; break;
                case 97: seed = 159; break;
                case 98: seed = 65; break;
                case 99: seed = 239; break;
                case 100: seed = 189; break;
                case 101: seed = 247; break;
                case 102: seed = 102; break;
                case 103: seed = 164; break;
                case 104: seed = 149; break;
                case 105: seed = 13; break;
                case 106: seed = 75; break;
                case 107: seed = 193; break;
                case 108: seed = 9; break;
                case 109: seed = 7; break;
                case 110: seed = 56; break;
                case 111: seed = 165; break;
                case 112: seed = 204; break;
                case 113: seed = 225; break;
                case 114: seed = 174; break;
                case 115: seed = 110; break;
                case 116: seed = 182; break;
                case 117: seed = 84; break;
                case 118: seed = 141; break;
                case 119: seed = 190; break;
                case 120: seed = 191; break;
                case 121: seed = 157; break;
                case 122: seed = 155; break;
                case 123: seed = 152; break;
                case 124: seed = 94; break;
                case 125: seed = 217; break;
                case 126: seed = 79; break;
                case 127: seed = 214; break;
                case 128: seed = 175; break;
                case 129: seed = 76; break;
                case 130: seed = 245; break;
                case 131: seed = 134; break;
                case 132: seed = 224; break;
                case 133: seed = 147; break;
                case 134: seed = 33; break;
                case 135: seed = 221; break;
                case 136: seed = 93; break;
                case 137: seed = 168; break;
                case 138: seed = 87; break;
                case 139: seed = 208; break;
                case 140: seed = 14; break;
                case 141: seed = 81; break;
                case 142: seed = 172; break;
                case 143: seed = 200; break;
                case 144: seed = 52; break;
                case 145: seed = 150; break;
                case 146: seed = 246; break;
                case 147: seed = 21; break;
                case 148: seed = 222; break;
                case 149: seed = 197; break;
                case 150: seed = 104; break;
                case 151: seed = 53; break;
                case 152: seed = 27; break;
                case 153: seed = 177; break;
                case 154: seed = 173; break;
                case 155: seed = 253; break;
                case 156: seed = 136; break;
                case 157: seed = 107; break;
                case 158: seed = 227; break;
                case 159: seed = 181; break;
                case 160: seed = 205; break;
                case 161: seed = 226; break;
                case 162: seed = 108; break;
                case 163: seed = 91; break;
                case 164: seed = 254; break;
                case 165: seed = 15; break;
                case 166: seed = 213; break;
                case 167: seed = 44; break;
                case 168: seed = 151; break;
                case 169: seed = 130; break;
                case 170: seed = 57; break;
                case 171: seed = 154; break;
                case 172: seed = 143; break;
                case 173: seed = 103; break;
                case 174: seed = 237; break;
                case 175: seed = 162; break;
                case 176: seed = 47; break;
                case 177: seed = 146; break;
                case 178: seed = 180; break;
                case 179: seed = 32; break;
                case 180: seed = 194; break;
                case 181: seed = 92; break;
                case 182: seed = 83; break;
                case 183: seed = 233; break;
                case 184: seed = 40; break;
                case 185: seed = 122; break;
                case 186: seed = 228; break;
                case 187: seed = 17; break;
                case 188: seed = 240; break;
                case 189: seed = 170; break;
                case 190: seed = 179; break;
                case 191: seed = 20; break;
                case 192: seed = 51; break;
                case 193: seed = 128; break;
                case 194: seed = 218; break;
                case 195: seed = 250; break;
                case 196: seed = 90; break;
                case 197: seed = 59; break;
                case 198: seed = 82; break;
                case 199: seed = 77; break;
                case 200: seed = 71; break;
                case 201: seed = 242; break;
                case 202: seed = 148; break;
                case 203: seed = 19; break;
                case 204: seed = 22; break;
                case 205: seed = 18; break;
                case 206: seed = 183; break;
                case 207: seed = 42; break;
                case 208: seed = 31; break;
                case 209: seed = 199; break;
                case 210: seed = 85; break;
                case 211: seed = 206; break;
                case 212: seed = 161; break;
                case 213: seed = 126; break;
                case 214: seed = 251; break;
                case 215: seed = 101; break;
                case 216: seed = 5; break;
                case 217: seed = 244; break;
                case 218: seed = 220; break;
                case 219: seed = 0; break;
                case 220: seed = 160; break;
                case 221: seed = 37; break;
                case 222: seed = 133; break;
                case 223: seed = 111; break;
                case 224: seed = 11; break;
                case 225: seed = 115; break;
                case 226: seed = 125; break;
                case 227: seed = 167; break;
                case 228: seed = 16; break;
                case 229: seed = 116; break;
                case 230: seed = 178; break;
                case 231: seed = 63; break;
                case 232: seed = 156; break;
                case 233: seed = 23; break;
                case 234: seed = 62; break;
                case 235: seed = 215; break;
                case 236: seed = 212; break;
                case 237: seed = 55; break;
                case 238: seed = 144; break;
                case 239: seed = 38; break;
                case 240: seed = 105; break;
                case 241: seed = 25; break;
                case 242: seed = 203; break;
                case 243: seed = 61; break;
                case 244: seed = 114; break;
                case 245: seed = 58; break;
                case 246: seed = 96; break;
                case 247: seed = 89; break;
                case 248: seed = 6; break;
                case 249: seed = 127; break;
                case 250: seed = 54; break;
                case 251: seed = 8; break;
                case 252: seed = 118; break;
                case 253: seed = 99; break;
                case 254: seed = 64; break;
                default: seed = 30; break;
            }
            int lowKey = (key & 0xff) - seed;
            if (lowKey < 0) {
                lowKey += 256;
            }
            int highKey = ((key & 0xffff) >>> 8) - seed;
            if (highKey < 0) {
                highKey += 256;
            }
            for (int i = 0; i < chars.length; i++) {
                char c = chars[i];
                if (i % 2 == 0) {
                    chars[i] = (char) (c ^ lowKey);
                    lowKey = ((lowKey >>> 3 | lowKey << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[i] = (char) (c ^ highKey);
                    highKey = ((highKey >>> 3 | highKey << 5) ^ chars[i]) & 0xff;
                }
            }
            STRING_CACHE[index] = new String(chars).intern();
        }
        return STRING_CACHE[index];
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
