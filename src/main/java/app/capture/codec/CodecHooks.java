package app.capture.codec;

/**
 * Called after a message was written.
 */
public class CodecHooks {

    /** Hands the sink back: {sink}. */
    public static Object afterWrite(Object[] args) {
        // Returns the same sink, so calls can keep chaining on it.
        return args[0];
    }
}
