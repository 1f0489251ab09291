package app.capture.codec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

/**
 * JSON parser driven by a state machine and an explicit stack of open containers instead of
 * recursion. Objects are returned as {@link Map}, arrays as {@link List}, strings as
 * {@link String}, numbers as {@link Long} or {@link Double} and literals as {@link Boolean}
 * or {@code null}.
 */
public class JsonParser {

    public static final Integer[] intCache;
    public static final long[] longKeys;
    public static final String[] encodedStrings;
    public static final String[] decodedStrings;
    public static boolean abortFlag;

    private enum ParseState {
        OBJECT,
        ARRAY,
        STRING,
        LITERAL,
        NUMBER,
        OBJECT_KEY,
        OBJECT_COLON
    }

    static {
        try {
            String[] strings = new String[23];
            int count = 0;
            String data = "\r\u00e7\u00dbT\u0082D\u00af\u0000\u00d0\u00c7\u00b2\u0010\u009e\u0088\u00d8\u00e4$\u00c6\u00d3\u00d2\u00fd\u009b\u00d5'03\u00ec\u00a9}\u0006?T+\u00ffy\u00e2\u00c3\u00b9\u00cdL\u00bd\u0095\u00f5PO$Fq\u00d9\u00e71\"\u00f3r<\u00ebVPYX\u009fN\u008f\u001e\u00f8`\u00f5\u00c3^K[\u00fd\u00e1\u0094\u00fb[z\u00b5x\u0093\u00a6\u00b2\u00c4\u00ed\u0080\u00eb8\u00a6'\u00a7\u00b8\u00a9\u0008\u00b1 ot\u0007A\u0000\u001b\u0090\u00f7\u00de\u008b\u00c7l\u0019\u007f|)*:\u00cd\u00af@\u008f\u00a4\u00ca\u0084\u0086\u0094\u00de\u00aa*i\u00c2\u000ez.=wWl\u0013\u00f7\u00ce\u00c5\u00c9g=\u00e2\u001f\u00f4Gt'n\u00d7]ng\u00ae\u00f0\u001c\u00fcr\u00b1\u00e1\u00c3-\u00b1\u00af\u00e8.;P\u00d4\u00dag\u00c7j\u00d9O\r\u00c4^\u00eay\u00ad\u00adL\u00cf+\u00d2\u00a2\u0093Q\u001f\u00f4pt\u00c1n\u000b]\u00f5/\u0085\u00f5o\u00ba\u00e3o\u0090\u00d5>\u0016\u0003\u008a\u00dcp\u00aeP\u0099\u00ad\u009cL\u00fb\u0010\u0017a\u0086\u0006L'\u0082\u0080\u00e5\u00eb\u00c5\u00beiC\u00ba\u00faS\u00a6\u00df\u00d5\u009a\u0081\u00ec\u0000";
            int dataLength = "\r\u00e7\u00dbT\u0082D\u00af\u0000\u00d0\u00c7\u00b2\u0010\u009e\u0088\u00d8\u00e4$\u00c6\u00d3\u00d2\u00fd\u009b\u00d5'03\u00ec\u00a9}\u0006?T+\u00ffy\u00e2\u00c3\u00b9\u00cdL\u00bd\u0095\u00f5PO$Fq\u00d9\u00e71\"\u00f3r<\u00ebVPYX\u009fN\u008f\u001e\u00f8`\u00f5\u00c3^K[\u00fd\u00e1\u0094\u00fb[z\u00b5x\u0093\u00a6\u00b2\u00c4\u00ed\u0080\u00eb8\u00a6'\u00a7\u00b8\u00a9\u0008\u00b1 ot\u0007A\u0000\u001b\u0090\u00f7\u00de\u008b\u00c7l\u0019\u007f|)*:\u00cd\u00af@\u008f\u00a4\u00ca\u0084\u0086\u0094\u00de\u00aa*i\u00c2\u000ez.=wWl\u0013\u00f7\u00ce\u00c5\u00c9g=\u00e2\u001f\u00f4Gt'n\u00d7]ng\u00ae\u00f0\u001c\u00fcr\u00b1\u00e1\u00c3-\u00b1\u00af\u00e8.;P\u00d4\u00dag\u00c7j\u00d9O\r\u00c4^\u00eay\u00ad\u00adL\u00cf+\u00d2\u00a2\u0093Q\u001f\u00f4pt\u00c1n\u000b]\u00f5/\u0085\u00f5o\u00ba\u00e3o\u0090\u00d5>\u0016\u0003\u008a\u00dcp\u00aeP\u0099\u00ad\u009cL\u00fb\u0010\u0017a\u0086\u0006L'\u0082\u0080\u00e5\u00eb\u00c5\u00beiC\u00ba\u00faS\u00a6\u00df\u00d5\u009a\u0081\u00ec\u0000"
                    .length();
            char partLength = '\u0017';
            int index = -1;
            boolean secondPart = false;
            while (true) {
                index++;
                char[] chars = data.substring(index, index + partLength).toCharArray();
                int charIndex = 0;
                do {
                    int mask;
                    switch (charIndex % 7) {
                        case 0:
                            mask = 91;
                            break;
                        case 1:
                            mask = 79;
                            break;
                        case 2:
                            mask = 22;
                            break;
                        case 3:
                            mask = 17;
                            break;
                        case 4:
                            mask = 86;
                            break;
                        case 5:
                            mask = 98;
                            break;
                        default:
                            mask = 121;
                            break;
                    }
                    chars[charIndex] = (char) (chars[charIndex] ^ mask);
                    charIndex++;
                } while (charIndex < chars.length);
                strings[count++] = new String(chars).intern();
                // each further part is prefixed by its length
                if ((index += partLength) < dataLength) {
                    partLength = data.charAt(index);
                    continue;
                }
                if (secondPart) {
                    break;
                }
                data = "l\u00a9j\u0016`\u0090\u00a2\u00b8^\u00f4\u00da\u0081W\u00ed\u00ea\u00f1\u007f\u00ff\u00117x\u00ef\u0004\u00a9\u00f8\u0087P\u0016\u00f1\u0001\u0014\u00bce\u009c\u00c8&\u00e2\u00bd\u009ffg[~o4D\u00dcq\u008de\u0001\u0003\u0016;\u00c9\u0080\u001a=\u0011\u0009\u0088+\u00f2tA\u0082\u00f5P\u00f2(\u009f\u00fb;%n \u00d5\u00eaZ\u0011\u00d8\u00b8\u0097J\u00a6\u00e2&)^\u0085\u0097SG\u00e50\u008b3\u0097C[\u00a8{\u00aes\u0089\u00d1\u00a0}\u0017\u00e4RjtQj\u00cc\u00f4\u00dc4K\u008c\u00c0\u00a5I<\u001f;\u00ca\u0008{Wp\u001e\u00fe~\u00f8\u0091\u00ea\u0094mJ\u00d3\u00d0\u00df,\u00f9\u000f\u00e7\u0009h\u0084\u00d3\u00bd\u0005\u00e6(\u00ea\u00b9tX\u00ac]\u008a-\u007f\u00a6\u000f>h:\u00d4\u00ce\u0013-\u009e\n\u00d6&\u00f5 8T\u00d1\u00f3F\u00e1A\u001c\u009az\u00df\u00ba\u0004|\u00b9\u00ca\u008c\u0088cy\u00e9$\n[\u00de4se\u00d9\u0013U\u00a0\\*\u0097\u00a1\u0014\u008d\u00c7\u001b(i\u00ac\u0005\u00d2\u00af\u00b4_!\u0017\u00d0\u00bf\u00fd\u00d4\u0092\u00c8\u00fc\u00b3\u0095\u0095\u00a3\u00ab~k[\u008aT\u000b\u00ddk<\u00ac\u00ed\u0004\u00c2\u00ea\u00aa\u00fc\u0016U\u0014M\u00a1\u0084f>f\u00cd/\u00a8\u00fa\u0019\u0082#\u001cFB6\u0080\u009c\u0019\u0005\u007f\u0096T\u0014\u009a";
                dataLength = "l\u00a9j\u0016`\u0090\u00a2\u00b8^\u00f4\u00da\u0081W\u00ed\u00ea\u00f1\u007f\u00ff\u00117x\u00ef\u0004\u00a9\u00f8\u0087P\u0016\u00f1\u0001\u0014\u00bce\u009c\u00c8&\u00e2\u00bd\u009ffg[~o4D\u00dcq\u008de\u0001\u0003\u0016;\u00c9\u0080\u001a=\u0011\u0009\u0088+\u00f2tA\u0082\u00f5P\u00f2(\u009f\u00fb;%n \u00d5\u00eaZ\u0011\u00d8\u00b8\u0097J\u00a6\u00e2&)^\u0085\u0097SG\u00e50\u008b3\u0097C[\u00a8{\u00aes\u0089\u00d1\u00a0}\u0017\u00e4RjtQj\u00cc\u00f4\u00dc4K\u008c\u00c0\u00a5I<\u001f;\u00ca\u0008{Wp\u001e\u00fe~\u00f8\u0091\u00ea\u0094mJ\u00d3\u00d0\u00df,\u00f9\u000f\u00e7\u0009h\u0084\u00d3\u00bd\u0005\u00e6(\u00ea\u00b9tX\u00ac]\u008a-\u007f\u00a6\u000f>h:\u00d4\u00ce\u0013-\u009e\n\u00d6&\u00f5 8T\u00d1\u00f3F\u00e1A\u001c\u009az\u00df\u00ba\u0004|\u00b9\u00ca\u008c\u0088cy\u00e9$\n[\u00de4se\u00d9\u0013U\u00a0\\*\u0097\u00a1\u0014\u008d\u00c7\u001b(i\u00ac\u0005\u00d2\u00af\u00b4_!\u0017\u00d0\u00bf\u00fd\u00d4\u0092\u00c8\u00fc\u00b3\u0095\u0095\u00a3\u00ab~k[\u008aT\u000b\u00ddk<\u00ac\u00ed\u0004\u00c2\u00ea\u00aa\u00fc\u0016U\u0014M\u00a1\u0084f>f\u00cd/\u00a8\u00fa\u0019\u0082#\u001cFB6\u0080\u009c\u0019\u0005\u007f\u0096T\u0014\u009a"
                        .length();
                partLength = '\u0016';
                index = -1;
                secondPart = true;
            }
            encodedStrings = strings;
            decodedStrings = new String[23];

            long key = 153856670739425125L;
            long[] keys = new long[28];
            int keyCount = 0;
            String keyData = "C7\u0018G\u00c5\u00c0t\u0094 \u00eck\u00c0\u00c33\u00ea\u00d4\u0000\u00aerI\u0009fJ\u00fb3\u00c4\u00bf\u00b4\u00a1<\u008b\u00c2aX\u00d0\u0008lO\u0013\u00bcy|k\u00c9\u0093\u00e1\u00bd<V=\u00d7\u00e4G>\u00d7\u0017a+\u009cg\u0084\u0001\u00d2\u00f1~D\u008a\u009f\u001aO\"\u0017UM\u00d6~\u00b1\u00bcv0*\u00d0\u0092k\u00dc\u00b0?.@r\u009f\u00ff;\u00d0\u009d\u0019v\u00ce\u00fe.\u0089ho=W\u00e3B_\u0086\u0089\u00d8Y";
            int keyDataLength = "C7\u0018G\u00c5\u00c0t\u0094 \u00eck\u00c0\u00c33\u00ea\u00d4\u0000\u00aerI\u0009fJ\u00fb3\u00c4\u00bf\u00b4\u00a1<\u008b\u00c2aX\u00d0\u0008lO\u0013\u00bcy|k\u00c9\u0093\u00e1\u00bd<V=\u00d7\u00e4G>\u00d7\u0017a+\u009cg\u0084\u0001\u00d2\u00f1~D\u008a\u009f\u001aO\"\u0017UM\u00d6~\u00b1\u00bcv0*\u00d0\u0092k\u00dc\u00b0?.@r\u009f\u00ff;\u00d0\u009d\u0019v\u00ce\u00fe.\u0089ho=W\u00e3B_\u0086\u0089\u00d8Y"
                    .length();
            int offset = 0;
            boolean secondKeyPart = false;
            while (true) {
                int start = offset;
                offset += 8;
                byte[] bytes = keyData.substring(start, offset).getBytes("ISO-8859-1");
                long packed = (bytes[0] & 0xffL) << 56 | (bytes[1] & 0xffL) << 48
                        | (bytes[2] & 0xffL) << 40 | (bytes[3] & 0xffL) << 32
                        | (bytes[4] & 0xffL) << 24 | (bytes[5] & 0xffL) << 16
                        | (bytes[6] & 0xffL) << 8 | bytes[7] & 0xffL;
                keys[keyCount++] = packed ^ key;
                if (offset >= keyDataLength) {
                    if (secondKeyPart) {
                        break;
                    }
                    keyData = "\u0016y\u00ff\u001c\u00b1\u00d1\u00ba\u00e8\u0002\u00ca+R?/vn?y\u00c2\u00ff\u0096x\u00eb~e\u00c9\u0097\u00fe.~\u0013#K\u0086\u000b\u00d9\u00aa\u0005\n\u00c7@\u00d0\u00e2\u00da\u0085[\u00ab-\u001b\u00b92\u00d8?\u0094+\u0091px\u00ec\u00be\u00e5N/\u00c8K\u0011\u00fc\u008a\u00e0?e6\u0005\u00aa\u00cc\u00b2I\u0093\u00d6\u00fb'\u008a\u0008~\u009e\u00f3\u00a7\u00ffO\u00baH\u00b3\u00b9\u00c7\u000e\u00cfg%\u00fb\u00e5\u00c0\u00d8\u009b0CX?X\u00f7\u00a0~\u00d4";
                    keyDataLength = "\u0016y\u00ff\u001c\u00b1\u00d1\u00ba\u00e8\u0002\u00ca+R?/vn?y\u00c2\u00ff\u0096x\u00eb~e\u00c9\u0097\u00fe.~\u0013#K\u0086\u000b\u00d9\u00aa\u0005\n\u00c7@\u00d0\u00e2\u00da\u0085[\u00ab-\u001b\u00b92\u00d8?\u0094+\u0091px\u00ec\u00be\u00e5N/\u00c8K\u0011\u00fc\u008a\u00e0?e6\u0005\u00aa\u00cc\u00b2I\u0093\u00d6\u00fb'\u008a\u0008~\u009e\u00f3\u00a7\u00ffO\u00baH\u00b3\u00b9\u00c7\u000e\u00cfg%\u00fb\u00e5\u00c0\u00d8\u009b0CX?X\u00f7\u00a0~\u00d4"
                            .length();
                    offset = 0;
                    secondKeyPart = true;
                }
            }
            longKeys = keys;
            intCache = new Integer[28];
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static Object parseValue(Object[] args) {
        String inputJson = (String) args[0];
        Stack<Frame> stack = new Stack<>();
        // set once a value was added to the current container, cleared by a separator
        boolean hasValue = false;
        // set after an object key until the separator between key and value was read
        boolean expectColon = false;
        int startIndex = 0;
        int lastIndex = inputJson.length() - 1;
        int charIndex = 0;
        String currentKey = null;
        Object currentContainer = null;
        char ch;

        try {
            while (true) {
                ch = inputJson.charAt(charIndex);
                if (!JsonChars.isWhitespace(new Object[]{(int) ch})) {
                    break;
                }
                charIndex++;
            }
        } catch (IndexOutOfBoundsException e) {
            throw new JsonException(lookupString(17586, -32380));
        }

        ParseState state;
        if (ch == lookupLong(21290, 4689799260407796618L)) {
            state = ParseState.OBJECT;
            currentContainer = new HashMap<String, Object>();
            charIndex++;
        } else if (ch == lookupLong(28815, 6061647426505257001L)) {
            state = ParseState.ARRAY;
            currentContainer = new ArrayList<Object>();
            currentKey = null;
            charIndex++;
        } else if (ch == lookupLong(18646, 8425221140822558842L)) {
            state = ParseState.STRING;
            startIndex = charIndex;
        } else if (JsonChars.isLiteralChar(new Object[]{(int) ch})) {
            state = ParseState.LITERAL;
            startIndex = charIndex;
        } else if (JsonChars.isNumberChar(new Object[]{(int) ch})) {
            state = ParseState.NUMBER;
            startIndex = charIndex;
        } else {
            throw new JsonException(stack,
                    lookupString(17585, 30146) + ch + lookupString(17596, 3063));
        }

        while (charIndex <= lastIndex) {
            ch = inputJson.charAt(charIndex);
            switch (state) {
                case OBJECT_KEY: {
                    try {
                        StringResult keyRes = parseStringToken(new Object[]{inputJson, charIndex});
                        charIndex = keyRes.end;
                        currentKey = keyRes.value;
                    } catch (StringIndexOutOfBoundsException e) {
                        throw new JsonException(stack, lookupString(17587, 26076));
                    }
                    state = ParseState.OBJECT_COLON;
                    expectColon = true;
                    charIndex++;
                    break;
                }

                case STRING: {
                    String value;
                    try {
                        StringResult strRes = parseStringToken(new Object[]{inputJson, charIndex});
                        charIndex = strRes.end;
                        value = strRes.value;
                    } catch (StringIndexOutOfBoundsException e) {
                        throw new JsonException(stack, lookupString(17582, -20599));
                    }
                    if (currentContainer == null) {
                        return value;
                    }
                    hasValue = true;
                    if (currentContainer instanceof Map) {
                        ((Map<String, Object>) currentContainer).put(currentKey, value);
                        state = ParseState.OBJECT;
                    } else {
                        ((List<Object>) currentContainer).add(value);
                        state = ParseState.ARRAY;
                    }
                    charIndex++;
                    break;
                }

                case NUMBER: {
                    boolean hasDot = false;
                    boolean hasExponent = false;
                    while (true) {
                        ch = inputJson.charAt(charIndex);
                        if (!hasDot && ch == lookupLong(15553, 7279893109547727995L)) {
                            hasDot = true;
                        } else if (!hasExponent && (ch == lookupLong(19829, 2508206008741694932L)
                                || ch == lookupLong(11329, 3595601377512123618L))) {
                            hasExponent = true;
                        } else if (!JsonChars.isNumberChar(new Object[]{(int) ch})
                                && ch != lookupLong(10552, 5591451346994227585L)) {
                            break;
                        }
                        if (charIndex++ >= lastIndex) {
                            break;
                        }
                    }
                    String numStr = inputJson.substring(startIndex, charIndex);
                    Number numVal;
                    try {
                        if (!hasDot && !hasExponent) {
                            try {
                                numVal = Long.valueOf(numStr);
                            } catch (NumberFormatException tooLong) {
                                // a whole number beyond the long range
                                numVal = Double.valueOf(numStr);
                            }
                        } else {
                            numVal = Double.valueOf(numStr);
                        }
                    } catch (NumberFormatException e) {
                        throw new JsonException(stack, numStr + lookupString(17591, 2412));
                    }
                    if (currentContainer == null) {
                        return numVal;
                    }
                    hasValue = true;
                    if (currentContainer instanceof Map) {
                        ((Map<String, Object>) currentContainer).put(currentKey, numVal);
                        state = ParseState.OBJECT;
                    } else {
                        ((List<Object>) currentContainer).add(numVal);
                        state = ParseState.ARRAY;
                    }
                    break;
                }

                case LITERAL: {
                    while (JsonChars.isLiteralChar(new Object[]{(int) ch})) {
                        if (charIndex++ >= lastIndex) {
                            break;
                        }
                        ch = inputJson.charAt(charIndex);
                    }
                    String literal = inputJson.substring(startIndex, charIndex);
                    int literalIndex = -1;
                    switch (literal.hashCode()) {
                        case 3392903:
                            if (literal.equals(lookupString(17590, -9805))) {
                                literalIndex = 2;
                            }
                            break;
                        case 3569038:
                            if (literal.equals(lookupString(17576, -2034))) {
                                literalIndex = 1;
                            }
                            break;
                        case 97196323:
                            if (literal.equals(lookupString(17578, -27104))) {
                                literalIndex = 0;
                            }
                            break;
                    }
                    Boolean boolVal;
                    switch (literalIndex) {
                        case 0:
                            boolVal = false;
                            break;
                        case 1:
                            boolVal = true;
                            break;
                        case 2:
                            boolVal = null;
                            break;
                        default:
                            if (currentContainer instanceof Map) {
                                stack.push(new Frame(currentKey, currentContainer, ParseState.OBJECT));
                            } else if (currentContainer instanceof List) {
                                stack.push(new Frame(currentKey, currentContainer, ParseState.ARRAY));
                            }
                            throw new JsonException(stack, literal + lookupString(17588, 15028));
                    }
                    if (currentContainer == null) {
                        return boolVal;
                    }
                    hasValue = true;
                    if (currentContainer instanceof Map) {
                        ((Map<String, Object>) currentContainer).put(currentKey, boolVal);
                        state = ParseState.OBJECT;
                    } else {
                        ((List<Object>) currentContainer).add(boolVal);
                        state = ParseState.ARRAY;
                    }
                    break;
                }

                case OBJECT_COLON: {
                    while (JsonChars.isWhitespace(new Object[]{(int) ch})) {
                        if (charIndex++ >= lastIndex) {
                            break;
                        }
                        ch = inputJson.charAt(charIndex);
                    }
                    if (ch != lookupLong(20934, 6300339809609257327L) && expectColon) {
                        stack.push(new Frame(currentKey, currentContainer, ParseState.OBJECT));
                        throw new JsonException(stack, lookupString(17593, -19917));
                    }
                    if (ch == lookupLong(7449, 1466876944337264055L)) {
                        if (!expectColon) {
                            stack.push(new Frame(currentKey, currentContainer, ParseState.OBJECT));
                            throw new JsonException(stack, lookupString(17580, 21493));
                        }
                        expectColon = false;
                        charIndex++;
                    } else if (ch == lookupLong(18646, 8425221140822558842L)) {
                        state = ParseState.STRING;
                        startIndex = charIndex;
                    } else if (ch == lookupLong(20959, 65496265153057136L)) {
                        stack.push(new Frame(currentKey, currentContainer, ParseState.OBJECT));
                        state = ParseState.OBJECT;
                        currentContainer = new HashMap<String, Object>();
                        charIndex++;
                    } else if (ch == lookupLong(28007, 183778535215279557L)) {
                        stack.push(new Frame(currentKey, currentContainer, ParseState.OBJECT));
                        state = ParseState.ARRAY;
                        currentContainer = new ArrayList<Object>();
                        charIndex++;
                    } else if (JsonChars.isLiteralChar(new Object[]{(int) ch})) {
                        state = ParseState.LITERAL;
                        startIndex = charIndex;
                    } else if (JsonChars.isNumberChar(new Object[]{(int) ch})) {
                        state = ParseState.NUMBER;
                        startIndex = charIndex;
                    } else {
                        throw new JsonException(stack,
                                lookupString(17581, 28479) + ch + lookupString(17584, -6022));
                    }
                    break;
                }

                case OBJECT: {
                    while (JsonChars.isWhitespace(new Object[]{(int) ch})) {
                        if (charIndex++ >= lastIndex) {
                            break;
                        }
                        ch = inputJson.charAt(charIndex);
                    }
                    if (ch == lookupLong(6864, 8889806709982157429L)) {
                        if (!hasValue) {
                            stack.push(new Frame(currentKey, currentContainer, ParseState.OBJECT));
                            throw new JsonException(stack, lookupString(17595, -22733));
                        }
                        hasValue = false;
                        charIndex++;
                    } else if (ch == lookupLong(18646, 8425221140822558842L)) {
                        if (hasValue) {
                            stack.push(new Frame(currentKey, currentContainer, ParseState.OBJECT));
                            throw new JsonException(stack, lookupString(17599, -30288));
                        }
                        state = ParseState.OBJECT_KEY;
                        startIndex = charIndex;
                    } else if (ch == lookupLong(15018, 4778323794189089281L)) {
                        if (!hasValue && !((Map<String, Object>) currentContainer).isEmpty()) {
                            throw new JsonException(stack,
                                    lookupString(17589, 19237) + ch + lookupString(17592, -10086));
                        }
                        if (stack.isEmpty()) {
                            return currentContainer;
                        }
                        Frame parent = stack.pop();
                        Object parentContainer = parent.container;
                        String parentKey = parent.key;
                        state = parent.state;
                        if (parentContainer instanceof Map) {
                            ((Map<String, Object>) parentContainer).put(parentKey, currentContainer);
                        } else {
                            ((List<Object>) parentContainer).add(currentContainer);
                        }
                        currentContainer = parentContainer;
                        hasValue = true;
                        charIndex++;
                    } else if (!JsonChars.isWhitespace(new Object[]{(int) ch})) {
                        throw new JsonException(stack,
                                lookupString(17589, 19237) + ch + lookupString(17592, -10086));
                    }
                    break;
                }

                case ARRAY: {
                    while (JsonChars.isWhitespace(new Object[]{(int) ch})) {
                        if (charIndex++ >= lastIndex) {
                            break;
                        }
                        ch = inputJson.charAt(charIndex);
                    }
                    if (ch != lookupLong(13393, 7168125164137247989L)
                            && ch != lookupLong(2117, 8240029779486656752L)
                            && ch != lookupLong(95, 2713581147590017255L)
                            && hasValue) {
                        stack.push(new Frame(null, currentContainer, ParseState.ARRAY));
                        throw new JsonException(stack, lookupString(17597, 16979));
                    }
                    if (ch == lookupLong(13393, 7168125164137247989L)) {
                        if (!hasValue) {
                            stack.push(new Frame(null, currentContainer, ParseState.ARRAY));
                            throw new JsonException(stack, lookupString(17598, -3430));
                        }
                        hasValue = false;
                        charIndex++;
                    } else if (ch == lookupLong(18646, 8425221140822558842L)) {
                        state = ParseState.STRING;
                        startIndex = charIndex;
                    } else if (ch == lookupLong(20959, 65496265153057136L)) {
                        stack.push(new Frame(null, currentContainer, ParseState.ARRAY));
                        state = ParseState.OBJECT;
                        currentContainer = new HashMap<String, Object>();
                        charIndex++;
                    } else if (ch == lookupLong(28007, 183778535215279557L)) {
                        stack.push(new Frame(null, currentContainer, ParseState.ARRAY));
                        state = ParseState.ARRAY;
                        currentContainer = new ArrayList<Object>();
                        charIndex++;
                    } else if (ch == lookupLong(30062, 7136243554921133513L)) {
                        if (!hasValue && !((List<Object>) currentContainer).isEmpty()) {
                            stack.push(new Frame(currentKey, currentContainer, ParseState.ARRAY));
                            throw new JsonException(stack,
                                    lookupString(17577, 25481) + ch + lookupString(17594, -10140));
                        }
                        if (stack.isEmpty()) {
                            return currentContainer;
                        }
                        Frame parent = stack.pop();
                        Object parentContainer = parent.container;
                        String parentKey = parent.key;
                        state = parent.state;
                        if (parentContainer instanceof Map) {
                            ((Map<String, Object>) parentContainer).put(parentKey, currentContainer);
                        } else {
                            ((List<Object>) parentContainer).add(currentContainer);
                        }
                        currentContainer = parentContainer;
                        hasValue = true;
                        charIndex++;
                    } else if (JsonChars.isLiteralChar(new Object[]{(int) ch})) {
                        state = ParseState.LITERAL;
                        startIndex = charIndex;
                    } else if (JsonChars.isNumberChar(new Object[]{(int) ch})) {
                        state = ParseState.NUMBER;
                        startIndex = charIndex;
                    } else {
                        stack.push(new Frame(currentKey, currentContainer, ParseState.ARRAY));
                        throw new JsonException(stack,
                                lookupString(17577, 25481) + ch + lookupString(17594, -10140));
                    }
                    break;
                }
            }
        }

        throw new JsonException(lookupString(17583, 64));
    }

    public static Number parseNumber(Object[] args) {
        String s = (String) args[0];
        return (Number) parseValue(new Object[]{s});
    }

    public static StringResult parseStringToken(Object[] args) {
        String input = (String) args[0];
        int startIndex = (Integer) args[1];
        StringBuilder sb = new StringBuilder();
        while (true) {
            int endIndex = findStringEnd(new Object[]{input, startIndex});
            char endChar = input.charAt(endIndex);
            if (endChar == lookupLong(18646, 8425221140822558842L)) {
                sb.append(input.substring(startIndex + 1, endIndex));
                StringResult stringResult = new StringResult();
                stringResult.end = endIndex;
                stringResult.value = sb.toString();
                return stringResult;
            }
            if (endChar != lookupLong(17081, 5274673221830967823L)) {
                throw new IndexOutOfBoundsException();
            }
            sb.append(input.substring(startIndex + 1, endIndex));
            switch (input.charAt(endIndex + 1)) {
                case '"':
                    sb.append((char) lookupLong(18646, 8425221140822558842L));
                    break;
                case '/':
                    sb.append((char) lookupLong(3183, 1845254339500395739L));
                    break;
                case '\\':
                    sb.append((char) lookupLong(17081, 5274673221830967823L));
                    break;
                case 'b':
                    sb.append((char) lookupLong(3315, 4824051231114972224L));
                    break;
                case 'f':
                    sb.append((char) lookupLong(13563, 7488092195057136714L));
                    break;
                case 'n':
                    sb.append((char) lookupLong(28963, 542779833049723284L));
                    break;
                case 'r':
                    sb.append((char) lookupLong(22791, 4718264478043412924L));
                    break;
                case 't':
                    sb.append((char) lookupLong(11545, 5306524633703017899L));
                    break;
                case 'u':
                    sb.append(Character.toChars(
                            Integer.parseInt(input.substring(endIndex + 2,
                                    endIndex + lookupLong(6375, 2950431393656559693L)), lookupLong(19643, 4421225505710640139L))));
                    startIndex = endIndex + 5;
                    continue;
                default:
                    break;
            }
            startIndex = endIndex + 1;
        }
    }

    public static int lookupLong(int id, long seed) {
        int index = id ^ (int) (seed & 32767L) ^ 16544;
        if (intCache[index] == null) {
            intCache[index] = (int) (longKeys[index] ^ seed);
        }
        return intCache[index];
    }

    public static String lookupString(int id, int seed) {
        int index = (id ^ 17596) & 65535;
        if (decodedStrings[index] == null) {
            char[] chars = encodedStrings[index].toCharArray();
            short salt;
            switch (chars[0] & 255) {
                case 0:
                    salt = 204;
                    break;
                case 1:
                    salt = 245;
                    break;
                case 2:
                    salt = 95;
                    break;
                case 3:
                    salt = 239;
                    break;
                case 4:
                    salt = 163;
                    break;
                case 5:
                    salt = 188;
                    break;
                case 6:
                    salt = 89;
                    break;
                case 7:
                    salt = 15;
                    break;
                case 8:
                    salt = 194;
                    break;
                case 9:
                    salt = 215;
                    break;
                case 10:
                    salt = 158;
                    break;
                case 11:
                    salt = 85;
                    break;
                case 12:
                    salt = 62;
                    break;
                case 13:
                    salt = 104;
                    break;
                case 14:
                    salt = 46;
                    break;
                case 15:
                    salt = 192;
                    break;
                case 16:
                    salt = 34;
                    break;
                case 17:
                    salt = 102;
                    break;
                case 18:
                    salt = 169;
                    break;
                case 19:
                    salt = 93;
                    break;
                case 20:
                    salt = 144;
                    break;
                case 21:
                    salt = 35;
                    break;
                case 22:
                    salt = 193;
                    break;
                case 23:
                    salt = 80;
                    break;
                case 24:
                    salt = 75;
                    break;
                case 25:
                    salt = 91;
                    break;
                case 26:
                    salt = 134;
                    break;
                case 27:
                    salt = 206;
                    break;
                case 28:
                    salt = 238;
                    break;
                case 29:
                    salt = 10;
                    break;
                case 30:
                    salt = 178;
                    break;
                case 31:
                    salt = 6;
                    break;
                case 32:
                    salt = 105;
                    break;
                case 33:
                    salt = 151;
                    break;
                case 34:
                    salt = 47;
                    break;
                case 35:
                    salt = 37;
                    break;
                case 36:
                    salt = 222;
                    break;
                case 37:
                    salt = 199;
                    break;
                case 38:
                    salt = 88;
                    break;
                case 39:
                    salt = 248;
                    break;
                case 40:
                    salt = 73;
                    break;
                case 41:
                    salt = 229;
                    break;
                case 42:
                    salt = 126;
                    break;
                case 43:
                    salt = 29;
                    break;
                case 44:
                    salt = 145;
                    break;
                case 45:
                    salt = 219;
                    break;
                case 46:
                    salt = 76;
                    break;
                case 47:
                    salt = 25;
                    break;
                case 48:
                    salt = 118;
                    break;
                case 49:
                    salt = 182;
                    break;
                case 50:
                    salt = 111;
                    break;
                case 51:
                    salt = 147;
                    break;
                case 52:
                    salt = 55;
                    break;
                case 53:
                    salt = 116;
                    break;
                case 54:
                    salt = 78;
                    break;
                case 55:
                    salt = 195;
                    break;
                case 56:
                    salt = 67;
                    break;
                case 57:
                    salt = 142;
                    break;
                case 58:
                    salt = 154;
                    break;
                case 59:
                    salt = 175;
                    break;
                case 60:
                    salt = 8;
                    break;
                case 61:
                    salt = 43;
                    break;
                case 62:
                    salt = 132;
                    break;
                case 63:
                    salt = 41;
                    break;
                case 64:
                    salt = 190;
                    break;
                case 65:
                    salt = 241;
                    break;
                case 66:
                    salt = 94;
                    break;
                case 67:
                    salt = 117;
                    break;
                case 68:
                    salt = 139;
                    break;
                case 69:
                    salt = 128;
                    break;
                case 70:
                    salt = 52;
                    break;
                case 71:
                    salt = 12;
                    break;
                case 72:
                    salt = 108;
                    break;
                case 73:
                    salt = 203;
                    break;
                case 74:
                    salt = 160;
                    break;
                case 75:
                    salt = 74;
                    break;
                case 76:
                    salt = 143;
                    break;
                case 77:
                    salt = 20;
                    break;
                case 78:
                    salt = 149;
                    break;
                case 79:
                    salt = 50;
                    break;
                case 80:
                    salt = 122;
                    break;
                case 81:
                    salt = 179;
                    break;
                case 82:
                    salt = 124;
                    break;
                case 83:
                    salt = 153;
                    break;
                case 84:
                    salt = 99;
                    break;
                case 85:
                    salt = 202;
                    break;
                case 86:
                    salt = 131;
                    break;
                case 87:
                    salt = 135;
                    break;
                case 88:
                    salt = 0;
                    break;
                case 89:
                    salt = 120;
                    break;
                case 90:
                    salt = 213;
                    break;
                case 91:
                    salt = 250;
                    break;
                case 92:
                    salt = 176;
                    break;
                case 93:
                    salt = 254;
                    break;
                case 94:
                    salt = 114;
                    break;
                case 95:
                    salt = 59;
                    break;
                case 96:
                    salt = 141;
                    break;
                case 97:
                    salt = 181;
                    break;
                case 98:
                    salt = 61;
                    break;
                case 99:
                    salt = 109;
                    break;
                case 100:
                    salt = 110;
                    break;
                case 101:
                    salt = 231;
                    break;
                case 102:
                    salt = 64;
                    break;
                case 103:
                    salt = 218;
                    break;
                case 104:
                    salt = 233;
                    break;
                case 105:
                    salt = 228;
                    break;
                case 106:
                    salt = 211;
                    break;
                case 107:
                    salt = 45;
                    break;
                case 108:
                    salt = 164;
                    break;
                case 109:
                    salt = 77;
                    break;
                case 110:
                    salt = 133;
                    break;
                case 111:
                    salt = 201;
                    break;
                case 112:
                    salt = 191;
                    break;
                case 113:
                    salt = 11;
                    break;
                case 114:
                    salt = 159;
                    break;
                case 115:
                    salt = 57;
                    break;
                case 116:
                    salt = 72;
                    break;
                case 117:
                    salt = 56;
                    break;
                case 118:
                    salt = 237;
                    break;
                case 119:
                    salt = 171;
                    break;
                case 120:
                    salt = 197;
                    break;
                case 121:
                    salt = 186;
                    break;
                case 122:
                    salt = 180;
                    break;
                case 123:
                    salt = 235;
                    break;
                case 124:
                    salt = 225;
                    break;
                case 125:
                    salt = 208;
                    break;
                case 126:
                    salt = 146;
                    break;
                case 127:
                    salt = 69;
                    break;
                case 128:
                    salt = 90;
                    break;
                case 129:
                    salt = 152;
                    break;
                case 130:
                    salt = 148;
                    break;
                case 131:
                    salt = 65;
                    break;
                case 132:
                    salt = 252;
                    break;
                case 133:
                    salt = 28;
                    break;
                case 134:
                    salt = 157;
                    break;
                case 135:
                    salt = 198;
                    break;
                case 136:
                    salt = 155;
                    break;
                case 137:
                    salt = 39;
                    break;
                case 138:
                    salt = 54;
                    break;
                case 139:
                    salt = 98;
                    break;
                case 140:
                    salt = 170;
                    break;
                case 141:
                    salt = 119;
                    break;
                case 142:
                    salt = 185;
                    break;
                case 143:
                    salt = 184;
                    break;
                case 144:
                    salt = 60;
                    break;
                case 145:
                    salt = 161;
                    break;
                case 146:
                    salt = 24;
                    break;
                case 147:
                    salt = 240;
                    break;
                case 148:
                    salt = 71;
                    break;
                case 149:
                    salt = 205;
                    break;
                case 150:
                    salt = 3;
                    break;
                case 151:
                    salt = 79;
                    break;
                case 152:
                    salt = 13;
                    break;
                case 153:
                    salt = 33;
                    break;
                case 154:
                    salt = 212;
                    break;
                case 155:
                    salt = 232;
                    break;
                case 156:
                    salt = 101;
                    break;
                case 157:
                    salt = 112;
                    break;
                case 158:
                    salt = 210;
                    break;
                case 159:
                    salt = 167;
                    break;
                case 160:
                    salt = 63;
                    break;
                case 161:
                    salt = 38;
                    break;
                case 162:
                    salt = 103;
                    break;
                case 163:
                    salt = 172;
                    break;
                case 164:
                    salt = 2;
                    break;
                case 165:
                    salt = 255;
                    break;
                case 166:
                    salt = 9;
                    break;
                case 167:
                    salt = 189;
                    break;
                case 168:
                    salt = 22;
                    break;
                case 169:
                    salt = 174;
                    break;
                case 170:
                    salt = 226;
                    break;
                case 171:
                    salt = 138;
                    break;
                case 172:
                    salt = 58;
                    break;
                case 173:
                    salt = 130;
                    break;
                case 174:
                    salt = 220;
                    break;
                case 175:
                    salt = 81;
                    break;
                case 176:
                    salt = 70;
                    break;
                case 177:
                    salt = 49;
                    break;
                case 178:
                    salt = 18;
                    break;
                case 179:
                    salt = 150;
                    break;
                case 180:
                    salt = 162;
                    break;
                case 181:
                    salt = 221;
                    break;
                case 182:
                    salt = 17;
                    break;
                case 183:
                    salt = 48;
                    break;
                case 184:
                    salt = 224;
                    break;
                case 185:
                    salt = 187;
                    break;
                case 186:
                    salt = 1;
                    break;
                case 187:
                    salt = 36;
                    break;
                case 188:
                    salt = 217;
                    break;
                case 189:
                    salt = 115;
                    break;
                case 190:
                    salt = 177;
                    break;
                case 191:
                    salt = 242;
                    break;
                case 192:
                    salt = 121;
                    break;
                case 193:
                    salt = 183;
                    break;
                case 194:
                    salt = 209;
                    break;
                case 195:
                    salt = 44;
                    break;
                case 196:
                    salt = 249;
                    break;
                case 197:
                    salt = 246;
                    break;
                case 198:
                    salt = 66;
                    break;
                case 199:
                    salt = 21;
                    break;
                case 200:
                    salt = 230;
                    break;
                case 201:
                    salt = 166;
                    break;
                case 202:
                    salt = 82;
                    break;
                case 203:
                    salt = 40;
                    break;
                case 204:
                    salt = 137;
                    break;
                case 205:
                    salt = 173;
                    break;
                case 206:
                    salt = 14;
                    break;
                case 207:
                    salt = 4;
                    break;
                case 208:
                    salt = 16;
                    break;
                case 209:
                    salt = 84;
                    break;
                case 210:
                    salt = 216;
                    break;
                case 211:
                    salt = 107;
                    break;
                case 212:
                    salt = 244;
                    break;
                case 213:
                    salt = 32;
                    break;
                case 214:
                    salt = 87;
                    break;
                case 215:
                    salt = 53;
                    break;
                case 216:
                    salt = 207;
                    break;
                case 217:
                    salt = 113;
                    break;
                case 218:
                    salt = 100;
                    break;
                case 219:
                    salt = 19;
                    break;
                case 220:
                    salt = 140;
                    break;
                case 221:
                    salt = 227;
                    break;
                case 222:
                    salt = 236;
                    break;
                case 223:
                    salt = 83;
                    break;
                case 224:
                    salt = 125;
                    break;
                case 225:
                    salt = 7;
                    break;
                case 226:
                    salt = 27;
                    break;
                case 227:
                    salt = 234;
                    break;
                case 228:
                    salt = 106;
                    break;
                case 229:
                    salt = 123;
                    break;
                case 230:
                    salt = 30;
                    break;
                case 231:
                    salt = 5;
                    break;
                case 232:
                    salt = 165;
                    break;
                case 233:
                    salt = 42;
                    break;
                case 234:
                    salt = 26;
                    break;
                case 235:
                    salt = 196;
                    break;
                case 236:
                    salt = 156;
                    break;
                case 237:
                    salt = 253;
                    break;
                case 238:
                    salt = 129;
                    break;
                case 239:
                    salt = 223;
                    break;
                case 240:
                    salt = 86;
                    break;
                case 241:
                    salt = 168;
                    break;
                case 242:
                    salt = 23;
                    break;
                case 243:
                    salt = 243;
                    break;
                case 244:
                    salt = 31;
                    break;
                case 245:
                    salt = 92;
                    break;
                case 246:
                    salt = 51;
                    break;
                case 247:
                    salt = 200;
                    break;
                case 248:
                    salt = 68;
                    break;
                case 249:
                    salt = 251;
                    break;
                case 250:
                    salt = 136;
                    break;
                case 251:
                    salt = 97;
                    break;
                case 252:
                    salt = 127;
                    break;
                case 253:
                    salt = 247;
                    break;
                case 254:
                    salt = 214;
                    break;
                default:
                    salt = 96;
            }

            int evenKey = (seed & 255) - salt;
            if (evenKey < 0) {
                evenKey += 256;
            }

            int oddKey = ((seed & '\uffff') >>> 8) - salt;
            if (oddKey < 0) {
                oddKey += 256;
            }

            for (int position = 0; position < chars.length; position++) {
                if (position % 2 == 0) {
                    chars[position] = (char) (chars[position] ^ evenKey);
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 255;
                } else {
                    chars[position] = (char) (chars[position] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 255;
                }
            }
            decodedStrings[index] = new String(chars).intern();
        }

        return decodedStrings[index];
    }

    public static int findStringEnd(Object[] args) {
        String input = (String) args[0];
        int headIndex = (Integer) args[1];
        while (++headIndex < input.length()) {
            if (input.charAt(headIndex) == lookupLong(1528, 8963871129528714576L) ||
                    input.charAt(headIndex) == lookupLong(32717, 6179459359772688224L)) {
                return headIndex;
            }
        }
        return headIndex;
    }

    public static boolean parseBoolean(Object[] args) {
        String s = (String) args[0];
        return (Boolean) parseValue(new Object[]{s});
    }

    public static String parseText(Object[] args) {
        String s = (String) args[0];
        return (String) parseValue(new Object[]{s});
    }

    public static List parseArray(Object[] args) {
        String s = (String) args[0];
        return (List) parseValue(new Object[]{s});
    }

    public static Map parseObject(Object[] args) {
        String s = (String) args[0];
        return (Map) parseValue(new Object[]{s});
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private static class Frame {
        Object container;
        String key;
        ParseState state;

        Frame(String key, Object container, ParseState state) {
            this.key = key;
            this.container = container;
            this.state = state;
        }
    }

    private static class StringResult {

        String value;
        int end;

    }
}
