/*
 * Adapts Channel to a read that also takes an id. execute forwards only the options and the source
 * and fixes the id at 0, dropping any further arguments. process hands its arguments to write
 * unchanged.
 */
package app.capture.codec;

import java.io.IOException;

/**
 * A codec whose read also takes an id: {options, source, id}.
 */
public abstract class AbstractHandler implements Channel {

    public abstract Object read(Object[] args) throws IOException, ClassNotFoundException;

    public abstract void write(Object[] args) throws IOException;

    @Override
    public Object execute(Object[] args) throws IOException, ClassNotFoundException {
        return read(new Object[]{args[0], args[1], 0});
    }

    @Override
    public void process(Object[] args) throws IOException {
        write(args);
    }
}
