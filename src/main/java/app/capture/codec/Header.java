package app.capture.codec;

/**
 * An object opener: its id and its name.
 */
public class Header {

    public final int id;
    public final String name;

    /**
     * Both fields are fixed at construction.
     */
    public Header(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
