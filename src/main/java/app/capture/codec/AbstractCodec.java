/*
 * Routes Channel calls to readFields and writeFields and passes each argument array through as it
 * stands, so subclasses get {options, source} on reads and {options, sink, value} on writes.
 */
package app.capture.codec;

import java.io.IOException;

/**
 * A codec that writes and reads a value's fields.
 */
public abstract class AbstractCodec implements Channel {

    public abstract void writeFields(Object[] args) throws IOException;

    public abstract Object readFields(Object[] args) throws ClassNotFoundException, IOException;

    @Override
    public Object execute(Object[] args) throws IOException, ClassNotFoundException {
        return readFields(args);
    }

    @Override
    public void process(Object[] args) throws IOException {
        writeFields(args);
    }
}
