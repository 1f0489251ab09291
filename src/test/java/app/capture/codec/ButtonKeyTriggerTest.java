/*
 * Builds a button and a text field that carries a ButtonKeyTrigger for it. It then feeds the
 * field's key listeners a release and a press of each of A, Enter and Space, and expects exactly
 * one click across all six events.
 */
package app.capture.codec;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.concurrent.atomic.AtomicInteger;
import javax.swing.JButton;
import javax.swing.JTextField;
import org.junit.jupiter.api.Test;

class ButtonKeyTriggerTest {

    @Test
    void releasingEnterClicksTheButtonOnce() {
        // Headless mode lets these Swing components be built without a display; it takes effect
        // only if it is set before AWT first checks the environment.
        System.setProperty("java.awt.headless", "true");
        AtomicInteger clicks = new AtomicInteger();
        JButton button = new JButton("OK");
        button.addActionListener(e -> clicks.incrementAndGet());
        JTextField field = new JTextField();
        field.addKeyListener(new ButtonKeyTrigger(new ButtonLocator(button)));
        for (int key : new int[]{KeyEvent.VK_A, KeyEvent.VK_ENTER, KeyEvent.VK_SPACE}) {
            for (KeyListener listener : field.getKeyListeners()) {
                listener.keyReleased(new KeyEvent(field, KeyEvent.KEY_RELEASED, 0, 0, key, KeyEvent.CHAR_UNDEFINED));
                listener.keyPressed(new KeyEvent(field, KeyEvent.KEY_PRESSED, 0, 0, key, KeyEvent.CHAR_UNDEFINED));
            }
        }
        assertEquals(1, clicks.get());
    }
}
