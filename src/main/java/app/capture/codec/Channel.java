package app.capture.codec;

import java.io.IOException;

/**
 * Reads and writes one kind of value.
 */
public interface Channel {

    /** Reads a value: {options, source}. */
    Object execute(Object[] args) throws IOException, ClassNotFoundException;

    /** Writes a value: {options, sink, value}. */
    void process(Object[] args) throws IOException;
}
