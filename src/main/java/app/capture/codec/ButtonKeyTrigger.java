/*
 * Clicks the button that ButtonLocator.locate resolves from the stored locator whenever a released
 * key's code equals TRIGGER_KEY.
 */
package app.capture.codec;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Triggers a button when a specific key is released.
 */
public class ButtonKeyTrigger extends KeyAdapter {

    public static final long TRIGGER_KEY = 0x2e921c72f4e04f4L ^ 0x495996ce2f4e04feL;

    public final ButtonLocator button;

    public ButtonKeyTrigger(ButtonLocator button) {
        this.button = button;
    }

    @Override
    public void keyReleased(KeyEvent keyEvent) {
        // The int cast means only the low 32 bits of TRIGGER_KEY are compared.
        if (keyEvent.getKeyCode() == (int) TRIGGER_KEY) {
            ButtonLocator.locate(this.button).doClick();
        }
    }

}
