/*
 * Round-trips values through ByteSink and ByteSource, and through ByteArrayCache with its pool and
 * codecs, checking exact bytes. It also checks the MessageFormatter dumps and skip methods.
 * Expected bytes are type << 3 | size headers followed by big-endian payloads. One test sets the
 * static ByteArrayCache.disabled flag and restores it in a finally block, because every test in
 * the run shares it.
 */
package app.capture.codec;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import app.core.io.codec.binary.MessageFormatter;
import java.io.EOFException;
import java.io.IOException;
import org.junit.jupiter.api.Test;

class CodecTest {

    enum Color { RED, GREEN }

    /**
     * Each int is narrowed to a byte, so unsigned hex such as 0xEE and negatives such as -1 can be
     * mixed; 0xFF and -1 give the same byte.
     */
    static byte[] bytes(int... values) {
        byte[] out = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            out[i] = (byte) values[i];
        }
        return out;
    }

    /** OBJECT(3, "point") holding INT 4, then END. */
    static byte[] point() {
        ByteSink sink = new ByteSink();
        sink.writeHeader(new Object[]{3, "point"}).writeIndex(new Object[]{4}).writeMarker(new Object[0]);
        return sink.toByteArray(new Object[0]);
    }

    @Test
    void encodeWritesTheFormatThroughThePool() throws IOException {
        BufferPool pool = ByteArrayCache.createPool(new Object[]{1, 4});
        ByteArrayCache cache = new ByteArrayCache(pool);
        // 26 is LONG (3 << 3) with size 2, so one payload byte follows. In the array below, 74
        // opens an ARRAY with a one-byte count of 2, 28 and 29 are LONG headers of sizes 4 and 5,
        // and 89 is END (11 << 3 | 1).
        assertArrayEquals(bytes(26, 5), cache.encode(new Object[]{5L, new LongCodec()}));
        // LONG 4000000000 takes the 4-byte unsigned form, -5 the 8-byte one; the 4-byte buffer grows
        assertArrayEquals(bytes(74, 2, 28, 0xEE, 0x6B, 0x28, 0, 29, -1, -1, -1, -1, -1, -1, -1, -5, 89),
                cache.encode(new Object[]{new long[]{4000000000L, -5}, new LongArrayCodec()}));
        // The pool holds one buffer, so this expects that buffer to be free again after the
        // encodes.
        assertNotNull(pool.acquire(new Object[0]), "the buffer is given back");
        // A null value encodes to an empty array, not to a NULL header.
        assertEquals(0, cache.encode(new Object[]{null, new LongCodec()}).length);
        // disabled is static and seen by every cache; with it set, encode still gives the same
        // bytes.
        ByteArrayCache.disabled = true;
        try {
            assertArrayEquals(bytes(26, 5), cache.encode(new Object[]{5L, new LongCodec()}));
            assertNull(cache.decode(new Object[]{null, new LongCodec()}));
        } finally {
            ByteArrayCache.disabled = false;
        }
    }

    @Test
    void decodeGivesTheValueBack() throws IOException {
        ByteArrayCache cache = new ByteArrayCache();
        long[] values = new long[3000];
        // 2^40 exceeds 0xFFFFFFFF, the largest value the unsigned 4-byte LONG form holds, so this
        // element needs the 8-byte form.
        values[2999] = 1L << 40;
        byte[] encoded = cache.encode(new Object[]{values, new LongArrayCodec()});
        assertArrayEquals(values, (long[]) cache.decode(new Object[]{encoded, new LongArrayCodec()}));
        // Read unsigned, 0xEE6B2800 is 4000000000; a signed read would have given -294967296.
        assertEquals(4000000000L, cache.decode(new Object[]{bytes(28, 0xEE, 0x6B, 0x28, 0), new LongCodec()}));
        // Null and empty input both decode to null, which matches encode's empty array for null.
        assertNull(cache.decode(new Object[]{null, new LongCodec()}));
        assertNull(cache.decode(new Object[]{new byte[0], new LongCodec()}));
    }

    @Test
    void decodeErrorsCarryTheDump() {
        // For both verbose settings, the cache throws a CodecException whose message is the dump
        // of the whole input with mark limit 0, and whose cause is the CodecException from the
        // read itself.
        for (boolean verbose : new boolean[]{false, true}) {
            ByteArrayCache cache = new ByteArrayCache(new CodecContext(verbose));
            byte[] data = point();
            CodecException e = assertThrows(CodecException.class,
                    () -> cache.decode(new Object[]{data, new LongCodec()}));
            assertEquals(MessageFormatter.dumpBytes(new Object[]{data, 0, verbose}), e.getMessage());
            assertInstanceOf(CodecException.class, e.getCause());
        }
        // A lone 26 is a LONG header that promises one payload byte which is missing, so
        // ByteSource.need raises the EOFException found as the cause.
        ByteArrayCache cache = new ByteArrayCache();
        // truncated long, negative array count, unclosed array
        assertInstanceOf(EOFException.class, assertThrows(CodecException.class,
                () -> cache.decode(new Object[]{bytes(26), new LongCodec()})).getCause());
        // 76 is ARRAY (9 << 3) with size 4, and its four 0xFF bytes, read as a signed int, give
        // the count -1.
        assertTrue(assertThrows(CodecException.class,
                () -> cache.decode(new Object[]{bytes(76, -1, -1, -1, -1), new LongArrayCodec()}))
                .getCause().getMessage().contains("-1"));
        // 74 1 opens an ARRAY of one element and 26 1 is that element, LONG 1. The data then ends
        // where an END (89) is required.
        assertThrows(CodecException.class, () -> cache.decode(new Object[]{bytes(74, 1, 26, 1), new LongArrayCodec()}));
    }

    @Test
    void sinkWritesEveryValueAndSourceReadsThemBack() throws IOException {
        // The sink starts with a one-byte buffer, far smaller than the output, so it must grow;
        // the capacity check below confirms it holds all the data.
        ByteSink sink = new ByteSink(new byte[1]);
        sink.writeByteValue(new Object[]{0}).writeByteValue(new Object[]{-3}).writeIndex(new Object[]{300})
                .writeIndex(new Object[]{-2}).writeLongValue(new Object[]{0L}).writeFloat(new Object[]{0f})
                .writeFloat(new Object[]{1.5f}).writeDouble(new Object[]{0.0}).writeDouble(new Object[]{-2.5})
                .writeBool(new Object[]{true}).writeBool(new Object[]{false}).writeNull(new Object[0])
                .writeString(new Object[]{null}).writeString(new Object[]{""}).writeString(new Object[]{"ab"})
                .writeString(new Object[]{"\u00e9\u20ac\uD83D\uDE00"}).writeString(new Object[]{"\uD800x"})
                .writeBytes(new Object[]{null}).writeBytes(new Object[]{new byte[0]})
                .writeBytes(new Object[]{bytes(1, 2)}).writeCount(new Object[]{2}).writeMarker(new Object[0]);
        byte[] data = sink.toByteArray(new Object[0]);
        assertEquals(data.length, sink.getPosition(new Object[0]));
        assertTrue(sink.getCapacity(new Object[0]) >= data.length);
        // BYTE 0 takes the header-only form at offset 0, and BYTE -3 takes offsets 1 and 2 (a
        // header and one payload byte). That puts the INT header of 300 at offset 3.
        assertEquals(2, sink.getType(new Object[]{3}));
        // Past the end getType gives 12, END_OF_DATA, the same value peekTag returns.
        assertEquals(12, sink.getType(new Object[]{data.length}));
        // the 4-byte sequence of a surrogate pair counts 2; a lone surrogate is written as '?'
        assertArrayEquals(bytes(0x42, 4, 0xC3, 0xA9, 0xE2, 0x82, 0xAC, 0xF0, 0x9F, 0x98, 0x80, 0x42, 2, '?', 'x'),
                new ByteSink().writeString(new Object[]{"\u00e9\u20ac\uD83D\uDE00"})
                        .writeString(new Object[]{"\uD800x"}).toByteArray(new Object[0]));

        // 0x42 above is STRING (8 << 3) with size 2 and a count of 4 UTF-16 units. The source now
        // reads every value back in write order, and each read checks the header type.
        ByteSource in = new ByteSource(data);
        Object[] none = new Object[0];
        assertEquals(0, in.readByteValue(none));
        assertEquals(-3, in.readByteValue(none));
        // 300 needs the 2-byte form, which is read unsigned; -2 can only come back through the
        // signed 4-byte form.
        assertEquals(300, in.readInt(none));
        assertEquals(-2, in.readInt(none));
        assertEquals(0L, in.readLong(none));
        assertEquals(0f, in.readFloat(none));
        assertEquals(1.5f, in.readFloat(none));
        assertEquals(0.0, in.readDouble(none));
        assertEquals(-2.5, in.readDouble(none));
        assertTrue(in.readBoolean(none));
        assertFalse(in.readBoolean(none));
        // writeNull and writeString(null) each left a NULL, so there are two skips.
        in.skipNull(none);
        in.skipNull(none);
        assertEquals("", in.readString(none));
        assertEquals("ab", in.readString(none));
        assertEquals("\u00e9\u20ac\uD83D\uDE00", in.readString(none));
        assertEquals("?x", in.readString(none));
        in.skipNull(none);
        assertEquals(0, in.readBytes(none).length, "an empty array is one value");
        assertArrayEquals(bytes(1, 2), in.readBytes(none));
        assertEquals(2, in.readCount(none));
        in.endItem(none);
        assertFalse(in.hasNext(none));
        assertEquals(12, in.peekTag(none));
        // At the end readSize sees type 12, which matches no type asked for, so this is a
        // CodecException rather than an EOFException.
        assertThrows(CodecException.class, () -> in.readInt(none));
        // 26 is a LONG header, and readInt accepts only INT, type 2.
        assertThrows(CodecException.class, () -> new ByteSource(bytes(26, 1)).readInt(none));
    }

    @Test
    void sinkRefusesBadArguments() {
        // A zero-length buffer is refused, and so is a negative count or header id; the message
        // ends with the value refused.
        assertThrows(IllegalArgumentException.class, () -> new ByteSink(new byte[0]));
        assertTrue(assertThrows(IllegalArgumentException.class,
                () -> new ByteSink().writeCount(new Object[]{-1})).getMessage().endsWith("-1"));
        assertTrue(assertThrows(IllegalArgumentException.class,
                () -> new ByteSink().writeHeader(new Object[]{-2, "x"})).getMessage().endsWith("-2"));
    }

    @Test
    void codecsWriteThroughTheSink() throws IOException {
        ByteSink sink = new ByteSink();
        // writeMessage returns the sink itself, and the 7 from LongCodec is written as LONG size 2
        // with one payload byte.
        assertEquals(sink, sink.writeMessage(new Object[]{CodecContext.DEFAULT, 7L, new LongCodec()}));
        assertArrayEquals(bytes(26, 7), sink.toByteArray(new Object[0]));

        ByteArrayCache cache = new ByteArrayCache();
        ReflectiveDispatcher colors = new ReflectiveDispatcher(Color.class);
        byte[] green = cache.encode(new Object[]{Color.GREEN, colors});
        // 106 is ASCII_STRING (13 << 3 | 2): a one-byte count of 5 followed by the name of the
        // enum constant.
        assertArrayEquals(bytes(106, 5, 'G', 'R', 'E', 'E', 'N'), green);
        assertEquals(Color.GREEN, cache.decode(new Object[]{green, colors}));

        ByteSink fields = new ByteSink();
        // The three fields come back in write order, with the null one as a NULL.
        new HeaderFields("n", null, "v").writeTo(new Object[]{fields});
        ByteSource in = new ByteSource(fields.toByteArray(new Object[0]));
        assertEquals("n", in.readString(new Object[0]));
        in.skipNull(new Object[0]);
        assertEquals("v", in.readString(new Object[0]));
    }

    @Test
    void dumpShowsEveryValue() throws IOException {
        // decodeBytes shows values. dumpBytes with limit -1 and verbose false shows only the
        // types, and with limit 0 it marks the OBJECT line, whose read passed position 0.
        assertEquals("{\n  Object(3, \"point\") {\n    Int 4\n  }\n}", MessageFormatter.decodeBytes(new Object[]{point()}));
        assertEquals("{\n  Object(3, \"point\") {\n    Int\n  }\n}",
                MessageFormatter.dumpBytes(new Object[]{point(), -1, false}));
        // the mark stands once, after the value read past the limit
        assertEquals("{\n  Object(3, \"point\") {  <-- here\n    Int 4\n  }\n}",
                MessageFormatter.dumpBytes(new Object[]{point(), 0, true}));

        ByteSink sink = new ByteSink();
        sink.writeString(new Object[]{"a\nb"}).writeBytes(new Object[]{new byte[18]}).writeCount(new Object[]{0})
                .writeMarker(new Object[0]).writeByteValue(new Object[]{1}).writeFloat(new Object[]{2f})
                .writeDouble(new Object[]{3.0}).writeBool(new Object[]{true}).writeNull(new Object[0]);
        byte[] data = sink.toByteArray(new Object[0]);
        // The verbose dump escapes the newline in the string, shows 16 of the 18 data bytes in hex
        // with the rest as "... 2 more", and prints braces for the empty ARRAY.
        assertEquals("{\n  String \"a\\nb\"\n  Data [" + "00 ".repeat(15) + "00... 2 more]\n  Sequence(0) {\n  }\n"
                + "  Byte 1\n  Float 2.0\n  Double 3.0\n  Boolean true\n  Null\n}",
                MessageFormatter.decodeBytes(new Object[]{data}));
        assertEquals("{\n  String(3)\n  Data(18)\n  Sequence(0) {\n  }\n  Byte\n  Float\n  Double\n  Boolean\n  Null\n}",
                MessageFormatter.dumpBytes(new Object[]{data, -1, false}));
    }

    @Test
    void dumpAppendsReadErrors() {
        // Each dump ends with the read error after what was read. 74 1 is an ARRAY of one with no
        // element and 89 is an END with nothing open. 121 is 15 << 3 | 1, a type past the last
        // name, and 26 is a LONG missing its payload byte.
        assertTrue(MessageFormatter.decodeBytes(new Object[]{bytes(74, 1)})
                .endsWith("  Sequence(1) {\nerror: app.capture.codec.CodecException: Data ended inside a container"));
        assertTrue(MessageFormatter.decodeBytes(new Object[]{bytes(89)}).endsWith("Closing marker with no open container"));
        assertTrue(MessageFormatter.decodeBytes(new Object[]{bytes(121)}).endsWith("Unknown type 15."));
        assertTrue(MessageFormatter.decodeBytes(new Object[]{bytes(26)}).contains("error: java.io.EOFException"));
    }

    @Test
    void skippingChecksContainers() throws IOException {
        byte[] data = point();
        ByteSource all = new ByteSource(data);
        MessageFormatter.consumeFully(new Object[]{all});
        assertEquals(data.length, all.getPosition(new Object[0]));
        assertThrows(CodecException.class, () -> MessageFormatter.consumeFully(new Object[]{new ByteSource(bytes(74, 1))}));
        assertThrows(CodecException.class, () -> MessageFormatter.consumeFully(new Object[]{new ByteSource(bytes(89))}));
        assertThrows(CodecException.class, () -> MessageFormatter.consumeFully(new Object[]{new ByteSource(bytes(121))}));

        // one value: a NULL, or an ARRAY/OBJECT up to its END, and nothing after it
        ByteSink sink = new ByteSink();
        assertTrue(MessageFormatter.writeNullMarker(new Object[]{sink, null}));
        assertFalse(MessageFormatter.writeNullMarker(new Object[]{sink, "x"}));
        // The ARRAY holds an OBJECT, so its two END markers nest; consumeOnce has to stop after
        // the outer one to leave INT 9 to read.
        sink.writeCount(new Object[]{1}).writeHeader(new Object[]{1, "a"}).writeMarker(new Object[0])
                .writeMarker(new Object[0]).writeIndex(new Object[]{9});
        ByteSource one = new ByteSource(sink.toByteArray(new Object[0]));
        MessageFormatter.consumeOnce(new Object[]{one});
        // The first value is the single byte that writeNullMarker wrote for null, so one
        // consumeOnce stops at position 1.
        assertEquals(1, one.getPosition(new Object[0]));
        assertFalse(MessageFormatter.readNullMarker(new Object[]{one}));
        MessageFormatter.consumeOnce(new Object[]{one});
        assertEquals(9, one.readInt(new Object[0]));
        // 18 is INT (2 << 3 | 2), which consumeBytes refuses. 56 is type 7, NULL, with size bits
        // 0, and it is accepted.
        assertThrows(CodecException.class, () -> MessageFormatter.consumeBytes(new Object[]{bytes(18, 1)}));
        MessageFormatter.consumeBytes(new Object[]{bytes(56)});
    }
}
