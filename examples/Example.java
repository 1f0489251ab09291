/*
 * Runs the codec, the JSON parser and the key trigger once each and prints what they give. Two
 * values are encoded through one ByteArrayCache, dumped by MessageFormatter and decoded back with
 * the same codec that wrote them. A JSON text is parsed into maps and lists. A release of Enter is
 * handed to the key listeners of a text field that carries a ButtonKeyTrigger for the button.
 */
import app.capture.codec.ButtonKeyTrigger;
import app.capture.codec.ButtonLocator;
import app.capture.codec.ByteArrayCache;
import app.capture.codec.JsonParser;
import app.capture.codec.LongArrayCodec;
import app.capture.codec.LongCodec;
import app.core.io.codec.binary.MessageFormatter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.Arrays;
import javax.swing.JButton;
import javax.swing.JTextField;

public class Example {

    public static void main(String[] args) throws Exception {
        ByteArrayCache cache = new ByteArrayCache(2, 64);
        byte[] number = cache.encode(new Object[]{1234567890123L, new LongCodec()});
        byte[] numbers = cache.encode(new Object[]{new long[]{1, 300, -5}, new LongArrayCodec()});
        System.out.println(MessageFormatter.decodeBytes(new Object[]{number}));
        System.out.println(MessageFormatter.decodeBytes(new Object[]{numbers}));
        System.out.println(cache.decode(new Object[]{number, new LongCodec()}));
        System.out.println(Arrays.toString((long[]) cache.decode(new Object[]{numbers, new LongArrayCodec()})));

        System.out.println(JsonParser.parseValue(new Object[]{"{\"name\": \"point\", \"at\": [1, 2.5], \"tags\": {\"ok\": true}}"}));

        JButton button = new JButton("OK");
        button.addActionListener(e -> System.out.println("OK pressed"));
        JTextField field = new JTextField();
        field.addKeyListener(new ButtonKeyTrigger(new ButtonLocator(button)));
        // The listeners are called directly, with no window or event queue, so each one gets the
        // KeyEvent at once on this thread.
        for (KeyListener listener : field.getKeyListeners()) {
            listener.keyReleased(new KeyEvent(field, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_ENTER, '\n'));
        }
    }
}
