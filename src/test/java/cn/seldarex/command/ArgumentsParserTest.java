/*
 * Exercises ArgumentsParser with small holder classes: inherited instance fields, static fields
 * filled with no target object, the raw key-value map, and rejection of a non-String field. The
 * assertions fix how prefixes, empty values, missing equals signs and repeated keys are treated.
 */
package cn.seldarex.command;

import cn.seldarex.command.annotation.Argument;
import org.junit.Test;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class ArgumentsParserTest {
    public static class Base {
        @Argument
        public String inherited;
    }

    public static class Options extends Base {
        @Argument("user")
        public String name;
        @Argument(defaultValue = "8080")
        public String port;
        @Argument(defaultValue = "info")
        public String level;
        public String plain;
    }

    public static class Statics {
        @Argument(defaultValue = "none")
        public static String mode;
        @Argument
        public String other;
    }

    public static class Wrong {
        @Argument
        public int count;
    }

    @Test
    public void fillsObjectFields() throws IllegalAccessException {
        Options options = new Options();
        // Only the exact "--" prefix with "=" counts, so "-port=1" and a bare "--port" leave port
        // at 8080. "--level=" keeps "info", and plain, which has no annotation, stays null.
        ArgumentsParser.parse(new String[]{"--user=ada", "--inherited=yes", "--level=", "--plain=x",
                "-port=1", "--port"}, "--", Options.class, options);
        assertEquals("ada", options.name);
        assertEquals("yes", options.inherited);
        assertEquals("8080", options.port);
        assertEquals("info", options.level);
        assertNull(options.plain);
    }

    @Test
    public void fillsStaticFields() throws IllegalAccessException {
        // The overload without a prefix is expected to read "--" keys.
        ArgumentsParser.parse(new String[]{"--mode=fast"}, Statics.class);
        assertEquals("fast", Statics.mode);
        // Only "-D" arguments are read here, so "--mode=fast" is ignored and mode becomes slow.
        ArgumentsParser.parse(new String[]{"-Dmode=slow", "--mode=fast"}, "-D", Statics.class);
        assertEquals("slow", Statics.mode);
    }

    @Test
    public void readsArgumentsMap() {
        Map<String, String> map = ArgumentsParser.getArgumentsMap(
                new String[]{"--a=b=c", "--k=1", "--k=2", "k=3", "--flag"}, "--");
        assertEquals(2, map.size());
        assertEquals("b=c", map.get("a"));
        assertEquals("2", map.get("k"));
    }

    @Test(expected = IllegalArgumentException.class)
    public void rejectsNonStringField() throws IllegalAccessException {
        ArgumentsParser.parse(new String[]{"--count=3"}, "--", Wrong.class, new Wrong());
    }
}
