/*
 * Writes a name, label and value as three strings to a ByteSink.
 */
package app.capture.codec;

import java.io.IOException;

public class HeaderFields extends AbstractWriter {

    public String name;
    public String label;
    public String value;

    public HeaderFields(final String name, final String label, final String value) {
        this.name = name;
        this.label = label;
        this.value = value;
    }

    @Override
    public void writeTo(final Object[] params) throws IOException {
        final ByteSink output = (ByteSink) params[0];
        // The order name, label, value is the wire layout, so a reader must consume the strings in
        // this sequence.
        output.writeString(new Object[] {name});
        output.writeString(new Object[] {label});
        output.writeString(new Object[] {value});
    }
}
