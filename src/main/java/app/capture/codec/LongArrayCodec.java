/*
 * Encodes a long array as a count followed by each element, and decodes it by reading the count
 * and then that many longs; write and decode delegate to writeAll and readAll.
 */
package app.capture.codec;

import java.io.IOException;
import java.util.Arrays;

/**
 * Codec for {@code long[]}: a count followed by each element.
 */
public final class LongArrayCodec extends BaseCodec<long[]> {
    @Override
    public void write(CodecContext codecCtx, ByteSink out, long[] value) throws IOException {
        writeAll(codecCtx, out, value);
    }

    @Override
    public long[] decode(CodecContext codecCtx, ByteSource in, int arity) throws ClassNotFoundException, IOException {
        return readAll(codecCtx, in, arity);
    }

    public void writeAll(CodecContext codecCtx, ByteSink out, long[] value) throws IOException {
        final int count = value.length;
        out.writeCount(new Object[] {count});
        for (final long cur : value) {
            out.writeLongValue(new Object[] {cur});
        }
    }

    public long[] readAll(CodecContext codecCtx, ByteSource in, int arity) throws IOException {
        final int size = in.readCount(new Object[0]);
        // A negative count is rejected before anything is allocated.
        if (size < 0) {
            throw new IOException("Invalid array length: " + size);
        }
        // Capping the first allocation at 1024 keeps a large declared count from reserving memory
        // before elements are read.
        long[] out = new long[Math.min(size, 1024)];
        for (int i = 0; i < size; i++) {
            if (i == out.length) {
                // Capacity doubles but is clamped to size; for size 3000 it grows 1024, 2048,
                // 3000.
                out = Arrays.copyOf(out, (int) Math.min(size, 2L * out.length));
            }
            out[i] = in.readLong(new Object[0]);
        }
        return out;
    }
}
