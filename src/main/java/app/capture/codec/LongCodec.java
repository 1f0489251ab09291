/*
 * Encodes and decodes a single Long through a ByteSink and ByteSource. writeFields and readFields
 * unpack their parameter arrays and hand off to writeLongValue and decodeLong.
 */
package app.capture.codec;

import java.io.IOException;

public final class LongCodec extends AbstractCodec {

    @Override
    public void writeFields(final Object[] params) throws IOException {
        final CodecContext opts = (CodecContext) params[0];
        final ByteSink out = (ByteSink) params[1];
        final Long value = (Long) params[2];
        writeLongValue(new Object[] {opts, out, value});
    }

    public void writeLongValue(final Object[] params) throws IOException {
        final ByteSink out = (ByteSink) params[1];
        // Casting params[2] to long unboxes it, so a null value throws NullPointerException here
        // before anything is written.
        final long value = (long) params[2];
        out.writeLongValue(new Object[] {value});
    }

    @Override
    public Object readFields(final Object[] params) throws ClassNotFoundException, IOException {
        final CodecContext opts = (CodecContext) params[0];
        final ByteSource in = (ByteSource) params[1];
        return decodeLong(new Object[] {opts, in});
    }

    public Long decodeLong(final Object[] params) throws IOException {
        final ByteSource in = (ByteSource) params[1];
        // The primitive read from the source is autoboxed into the returned Long.
        return in.readLong(new Object[0]);
    }
}
