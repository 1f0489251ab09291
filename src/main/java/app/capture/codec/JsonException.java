package app.capture.codec;

import java.util.Stack;

/**
 * Malformed JSON.
 */
public class JsonException extends RuntimeException {

    /** The containers open at the error, or null. */
    public final Stack<?> stack;

    public JsonException(String message) {
        // No open containers are known here, so stack is null.
        this(null, message);
    }

    public JsonException(Stack<?> stack, String message) {
        super(message);
        this.stack = stack;
    }
}
