/*
 * Checks JsonParser against a nested document, its typed entry points and sixteen malformed
 * inputs, each of which must throw a JsonException with an exact message. Objects come back as
 * maps and arrays as lists, compared by Map and List equality whatever the implementation. Whole
 * numbers come back as Long, and numbers with a fraction or an exponent as Double.
 */
package app.capture.codec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;

class JsonParserTest {

    @Test
    void parsesANestedDocument() {
        Map<String, Object> inner = new HashMap<>();
        inner.put("n", null);
        inner.put("t", true);
        Map<String, Object> expected = new HashMap<>();
        expected.put("s", "q\" \\ / \b \f \n \r \t A");
        expected.put("a", Arrays.asList(1L, -2.5e3, false, List.of(), inner, "x"));
        expected.put("e", new HashMap<>());
        assertEquals(expected, JsonParser.parseValue(new Object[]{
            " {\"s\" : \"q\\\" \\\\ \\/ \\b \\f \\n \\r \\t \\u0041\",\n\t\"a\": [ 1, -2.5E+3, false, [], "
                    + "{\"n\":null,\"t\":true}, \"x\"\r], \"e\":{} } "}));
    }

    @Test
    void typedMethodsGiveTheirTypes() {
        assertEquals(Map.of("k", 12L), JsonParser.parseObject(new Object[]{"{\"k\":12}"}));
        assertEquals(List.of("v"), JsonParser.parseArray(new Object[]{"[\"v\"]"}));
        assertEquals("text", JsonParser.parseText(new Object[]{" \"text\""}));
        assertEquals(42L, JsonParser.parseNumber(new Object[]{"42"}));
        // An exponent alone makes the value a Double: 5e-1 gives 0.5.
        assertEquals(0.5, JsonParser.parseNumber(new Object[]{"5e-1"}));
        assertFalse(JsonParser.parseBoolean(new Object[]{"false"}));
        assertNull(JsonParser.parseValue(new Object[]{"null"}));
    }

    @Test
    void malformedInputThrowsTheParsersMessage() {
        // The cases 1-2 and nul show that a token is gathered from all its number or letter
        // characters and only then checked, so the whole token appears in the message.
        String[][] cases = {
            {" ", "Empty input: no JSON value found"},
            {"?", "Unexpected character \"?\" at the start of input"},
            {"{\"a\" 1}", "Missing ':' after an object key"},
            {"{\"a\"::1}", "Second ':' after an object key"},
            {"{\"a\":?}", "Expected a value after an object key, found \"?\""},
            {"{\"a\":1 \"b\":2}", "Missing ',' before an object key"},
            {"{,}", "Missing object value before ','"},
            {"{\"a\":1?}", "Unexpected character \"?\" in an object"},
            {"[1 2]", "Missing ',' or ']' after an array value"},
            {"[,1]", "Missing array value before ','"},
            {"[?]", "Unexpected character \"?\" in an array"},
            {"{\"a", "Unterminated object key"},
            {"[\"a", "Unterminated string"},
            {"[1-2]", "1-2 is not a valid number"},
            {"[nul]", "nul is not a valid literal"},
            {"{\"a\":[1,", "Unexpected end of input"},
        };
        for (String[] c : cases) {
            // The third argument names the input in a failure report; c is a fresh variable on
            // each pass, so the lambda may capture it.
            assertEquals(c[1], assertThrows(JsonException.class, () -> JsonParser.parseValue(new Object[]{c[0]}),
                    c[0]).getMessage());
        }
    }
}
