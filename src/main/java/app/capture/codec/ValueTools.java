package app.capture.codec;

import java.io.IOException;

/**
 * Writes an enum as its name and reads it back.
 */
public class ValueTools {

    /** {options, sink, value}. */
    public static void encode(Object[] args) throws IOException {
        final ByteSink out = (ByteSink) args[1];
        final Enum value = (Enum) args[2];
        // Stored by name, so renaming a constant breaks reading existing data, while reordering
        // constants does not.
        out.writeString(new Object[]{value.name()});
    }

    /** {source, enum class}. */
    @SuppressWarnings("unchecked")
    public static Enum decode(Object[] args) throws IOException {
        final ByteSource in = (ByteSource) args[0];
        final Class type = (Class) args[1];
        // An unknown name makes Enum.valueOf throw IllegalArgumentException, not an IOException.
        return Enum.valueOf(type, in.readString(new Object[0]));
    }
}
