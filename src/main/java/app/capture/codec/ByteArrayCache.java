package app.capture.codec;

import app.core.io.codec.binary.MessageFormatter;
import java.io.IOException;

/**
 * Wraps a codec and encodes through an optional pool of reusable
 * byte buffers.
 */
public class ByteArrayCache {

    /**
     * Diagnostic dump prefix.
     */
    public static final String prefix;
    static {
        // Decodes the stored prefix text.
        final char[] chars = "".toCharArray();
        for (int ax = 0; ax < chars.length; ax++) {
            final int key;
            switch (ax % 7) {
                case 0:
                    key = 12;
                    break;
                case 1:
                    key = 126;
                    break;
                case 2:
                    key = 46;
                    break;
                case 3:
                    key = 102;
                    break;
                case 4:
                    key = 58;
                    break;
                case 5:
                    key = 85;
                    break;
                default:
                    key = 9;
                    break;
            }
            chars[ax] = (char) (chars[ax] ^ key);
        }
        prefix = new String(chars).intern();
    }
    /**
     * Control switch consulted by encode: when set, encode bypasses the pool.
     */
    public static boolean disabled;
    /**
     * Reusable encoding buffer pool, may be null.
     */
    public final BufferPool pool;
    /**
     * Serialization options.
     */
    public final CodecContext options;

    /**
     * Creates instance of in memory cache wrapper using default options.
     *
     * @param poolSize precomputed memory cache size.
     * @param bufferSize individual buffer size.
     */
    public ByteArrayCache(final int poolSize, final int bufferSize) {
        this(createPool(new Object[] {poolSize, bufferSize}));
    }

    public static BufferPool createPool(final Object[] params) {
        final int poolSize = (int) params[0];
        final int bufferSize = (int) params[1];
        final BufferPool pool = new BufferPool(poolSize);
        for (int i = 0; i < poolSize; i++) {
            pool.release(new Object[] {new byte[bufferSize]});
        }
        return pool;
    }

    /**
     * Creates cache wrapper with default serialization options.
     *
     * @param pool reusable byte buffer pool.
     */
    public ByteArrayCache(final BufferPool pool) {
        this(CodecContext.DEFAULT, pool);
    }

    public ByteArrayCache() {
        this(CodecContext.DEFAULT, null);
    }

    public ByteArrayCache(final CodecContext options) {
        this(options, null);
    }

    /**
     * Creates instance of in memory cache wrapper using provided options.
     *
     * @param options serialization options.
     * @param pool initialized pool of reusable byte buffers.
     */
    public ByteArrayCache(final CodecContext options, final BufferPool pool) {
        this.pool = pool;
        this.options = options;
    }

    /**
     * Low-Level decode operation.
     *
     * @param params byte array content to decode and the decoder to use.
     * @return new reified object from byte array, or null.
     *
     * @throws IOException error reading from byte array.
     */
    public Object decode(final Object[] params) throws IOException {
        final byte[] data = (byte[]) params[0];
        final Channel codec = (Channel) params[1];
        if (data != null && data.length > 0) {
            final ByteSource in = new ByteSource(data);
            try {
                return codec.execute(new Object[] {options, in});
            } catch (IOException | ClassNotFoundException | IllegalStateException e) {
                final StringBuilder message = new StringBuilder().append(prefix);
                final int position = in.getPosition(new Object[0]);
                final boolean verbose = options.isVerbose(new Object[0]);
                throw new CodecException(message.append(MessageFormatter.dumpBytes(new Object[] {data, position, verbose})).toString(), e);
            }
        } else {
            return null;
        }
    }

    /**
     * Encode of value to byte arrays using the configured options and
     * passed codec.
     *
     * @param params object to encode and the codec to use.
     * @return byte array corresponding to supplied value.
     *
     * @throws IOException error encoding to array.
     */
    public byte[] encode(final Object[] params) throws IOException {
        final Object in = params[0];
        final Channel codec = (Channel) params[1];
        if (in == null) {
            return DumpFormatter.EMPTY;
        }
        byte[] buff = null;
        // With the switch set the pool is bypassed.
        if (pool != null && !ByteArrayCache.disabled) {
            buff = (byte[]) pool.acquire(new Object[0]);
        }
        if (buff != null) {
            try {
                synchronized (buff) {
                    return this.serialize(new Object[] {in, codec, buff});
                }
            } finally {
                pool.release(new Object[] {buff});
            }
        }
        return this.serialize(new Object[] {in, codec, null});
    }

    /**
     * Object encoder which writes into the supplied memory cache.
     *
     * @param params object to encode, codec to use and memory cache to use.
     * @return byte array corresponding to supplied value.
     *
     * @throws IOException error encoding to array.
     */
    public byte[] serialize(final Object[] params) throws IOException {
        final Object in = params[0];
        final Channel codec = (Channel) params[1];
        final byte[] buff = (byte[]) params[2];
        if (in == null) {
            return DumpFormatter.EMPTY;
        }
        final ByteSink out = new ByteSink(buff);
        codec.process(new Object[] {options, out, in});
        return out.toByteArray(new Object[0]);
    }
}
