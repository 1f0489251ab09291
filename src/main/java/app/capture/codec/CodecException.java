package app.capture.codec;

import java.io.IOException;

/**
 * Encoded data that can't be read.
 */
public class CodecException extends IOException {

    public CodecException(String message) {
        super(message);
    }

    /**
     * Keeps the underlying error, such as an EOFException, as the cause.
     */
    public CodecException(String message, Throwable cause) {
        super(message, cause);
    }
}
