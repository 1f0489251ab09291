/*
 * Reads and writes enum values of one fixed class. read and write unpack their parameter arrays
 * and hand off to readEnum and writeEnum, which leave the byte handling to ValueTools.
 */
package app.capture.codec;

import java.io.IOException;

public final class ReflectiveDispatcher extends AbstractHandler {

    /**
     * The enum class given to ValueTools.decode so it can work out which constant to return.
     */
    public final Class type;

    public ReflectiveDispatcher(final Class type) {
        this.type = type;
    }

    @Override
    public Object read(final Object[] params) throws IOException, ClassNotFoundException {
        final CodecContext opts = (CodecContext) params[0];
        final ByteSource in = (ByteSource) params[1];
        final int id = (int) params[2];
        return readEnum(new Object[] {opts, in, id});
    }

    public Enum readEnum(final Object[] params) throws IOException, ClassNotFoundException {
        final ByteSource in = (ByteSource) params[1];
        return ValueTools.decode(new Object[] {in, type});
    }

    @Override
    public void write(final Object[] params) throws IOException {
        final CodecContext opts = (CodecContext) params[0];
        final ByteSink out = (ByteSink) params[1];
        // The cast throws ClassCastException if params[2] is not an Enum.
        final Enum value = (Enum) params[2];
        writeEnum(new Object[] {opts, out, value});
    }

    public void writeEnum(final Object[] params) throws IOException {
        final CodecContext opts = (CodecContext) params[0];
        final ByteSink out = (ByteSink) params[1];
        final Enum value = (Enum) params[2];
        ValueTools.encode(new Object[] {opts, out, value});
    }
}
