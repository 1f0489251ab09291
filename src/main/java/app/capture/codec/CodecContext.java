package app.capture.codec;

/**
 * Serialization options.
 */
public class CodecContext {

    /**
     * The field is final, so sharing this one instance cannot change it.
     */
    public static final CodecContext DEFAULT = new CodecContext(false);

    /** Whether diagnostic dumps show the values themselves. */
    public final boolean verbose;

    public CodecContext(boolean verbose) {
        this.verbose = verbose;
    }

    public boolean isVerbose(Object[] args) {
        return verbose;
    }
}
