/*
 * Wraps a typed decode and write so that every value is closed by an END header. process writes
 * the value and then the marker. execute decodes with arity 0 and then requires the next header to
 * be END, so a decode that stops before the marker fails with a CodecException.
 */
package app.capture.codec;

import java.io.IOException;

/**
 * A typed codec whose value is closed by an end marker.
 */
public abstract class BaseCodec<T> implements Channel {

    public abstract void write(CodecContext codecCtx, ByteSink out, T value) throws IOException;

    public abstract T decode(CodecContext codecCtx, ByteSource in, int arity) throws ClassNotFoundException, IOException;

    @Override
    public Object execute(Object[] args) throws IOException, ClassNotFoundException {
        final ByteSource in = (ByteSource) args[1];
        final T value = decode((CodecContext) args[0], in, 0);
        in.endItem(new Object[0]);
        return value;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void process(Object[] args) throws IOException {
        final ByteSink out = (ByteSink) args[1];
        write((CodecContext) args[0], out, (T) args[2]);
        out.writeMarker(new Object[0]);
    }
}
