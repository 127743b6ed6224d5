/*
 * Checks the json compatibility functions against clojure.data.json: keyword keys, JSON null to
 * nil, output to *out* or a given writer, EOF handling and the escape-unicode option.
 */
package clojure.data;

import static org.junit.Assert.*;

import clojure.java.api.Clojure;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

import java.io.EOFException;
import java.io.StringReader;
import java.io.StringWriter;

import org.junit.BeforeClass;
import org.junit.Test;

public class JsonCompatTest {
    @BeforeClass
    public static void requireJson() {
        // Loads clojure.data.json once for the class, so every test finds its vars.
        Clojure.var("clojure.core", "require").invoke(Clojure.read("clojure.data.json"));
    }

    static IFn json(String name) {
        return Clojure.var("clojure.data.json", name);
    }

    /**
     * Binds *out* to a StringWriter around r and returns what was written; the binding is popped
     * even if r throws.
     */
    static String out(Runnable r) {
        StringWriter w = new StringWriter();
        Var.pushThreadBindings(RT.map(RT.OUT, w));
        try {
            r.run();
        } finally {
            Var.popThreadBindings();
        }
        return w.toString();
    }

    @Test
    public void compatFunctionsReadAndWriteJson() {
        // require joined the compiled class, not a class compiled from the jar's source
        assertEquals(json$read_json.class, ((Var) json("read-json")).getRawRoot().getClass());
        // By default keys become keywords and JSON null becomes nil.
        assertEquals(Clojure.read("{:a [1 2.5 nil]}"), json("read-json").invoke("{\"a\":[1,2.5,null]}"));
        assertEquals("{\"a\":[1,\"x\"]}", json("json-str").invoke(Clojure.read("{:a [1 \"x\"]}")));
        assertEquals("[true,null]", out(() -> json("print-json").invoke(Clojure.read("[true nil]"))));
        // The pprint text ends with a newline and has a space after the comma in the vector.
        assertEquals("{\"a\":[1, 2]}\n", out(() -> json("pprint-json").invoke(Clojure.read("{:a [1 2]}"))));
        StringWriter w = new StringWriter();
        // Arguments are positional: the value, the writer, then escape-unicode as a boolean.
        json("write-json").invoke(Clojure.read("{:b 2}"), w, true);
        assertEquals("{\"b\":2}", w.toString());
    }

    @Test
    public void readJsonKeywordizeReaderAndEof() {
        assertEquals(Clojure.read("{\"a\" 1}"), json("read-json").invoke("{\"a\":1}", false));
        assertEquals(Clojure.read("{:a 1}"), json("read-json").invoke(new StringReader("{\"a\":1}")));
        // With eof-error? false, empty input returns the given eof-value instead of throwing.
        assertEquals(Clojure.read(":none"), json("read-json").invoke("", true, false, Clojure.read(":none")));
        try {
            // A lone space holds no JSON value, so the default eof-error? true makes the read
            // throw.
            json("read-json").invoke(" ");
            fail("empty input read");
        } catch (Exception e) {
            // The exception must be an EOFException itself, not a wrapper around one.
            assertTrue(e instanceof EOFException);
        }
    }

    @Test
    public void escapeUnicodeOption() {
        StringWriter w = new StringWriter();
        json("write-json").invoke("é", w, true);
        json("write-json").invoke("é", w, false);
        assertEquals("\"\\u00e9\"\"é\"", w.toString());
        // json-str takes options as trailing keyword/value pairs, which apply spreads into
        // write-str.
        assertEquals("\"é\"", json("json-str").invoke("é", Clojure.read(":escape-unicode"), false));
    }
}
