package app.capture.codec;

import java.io.IOException;

/**
 * Something that writes itself to a {@link ByteSink}: {sink}.
 */
public abstract class AbstractWriter {

    /**
     * The sink arrives as args[0]; write errors propagate as IOException.
     */
    public abstract void writeTo(Object[] args) throws IOException;
}
