package app.capture.codec;

/**
 * An object opener: its id and its name.
 */
public class Header {

    public final int first;
    public final String second;

    public Header(int first, String second) {
        this.first = first;
        this.second = second;
    }
}
