package app.capture.codec;

import javax.swing.AbstractButton;

/**
 * Holds the button that a {@link ButtonKeyTrigger} clicks.
 */
public class ButtonLocator {

    public final AbstractButton button;

    public ButtonLocator(AbstractButton button) {
        this.button = button;
    }

    /**
     * A null locator throws NullPointerException.
     */
    public static AbstractButton locate(ButtonLocator locator) {
        return locator.button;
    }
}
