/*
 * Checks that log-stream's PrintStream turns flushed text into one java.util.logging record with
 * the matching level and trimmed text.
 */
package clojure.tools.logging;

import static org.junit.Assert.*;

import clojure.java.api.Clojure;
import clojure.lang.Namespace;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;
import clojure.tools.logging.proxy$java.io.ByteArrayOutputStream$ff19274a;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Test;

public class LogStreamTest {
    @Test
    public void flushedTextBecomesALogRecordThroughTheProxy() {
        Clojure.var("clojure.core", "require").invoke(Clojure.read("clojure.tools.logging"));
        // log-stream's proxy, as its namespace names it, is the compiled class
        Var.pushThreadBindings(RT.map(RT.CURRENT_NS, Namespace.find(Symbol.intern("clojure.tools.logging"))));
        try {
            assertSame(ByteArrayOutputStream$ff19274a.class,
                    Clojure.var("clojure.core", "get-proxy-class").invoke(ByteArrayOutputStream.class));
        } finally {
            Var.popThreadBindings();
        }
        List<LogRecord> records = new ArrayList<>();
        Logger logger = Logger.getLogger("log-stream-test");
        // With parent handlers off, records go only to the handler added below and not to the
        // console.
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            public void publish(LogRecord r) { records.add(r); }
            public void flush() { }
            public void close() { }
        });
        // Takes a level keyword and a logger name, so :warn text lands on the log-stream-test
        // logger.
        PrintStream stream = (PrintStream) Clojure.var("clojure.tools.logging", "log-stream")
                .invoke(Clojure.read(":warn"), "log-stream-test");
        // Leading and trailing spaces are written so the assertion can show that they are trimmed.
        stream.print("  to the log  ");
        stream.flush();
        // One flush gives exactly one record, mapped from :warn to WARNING.
        assertEquals(1, records.size());
        assertEquals(Level.WARNING, records.get(0).getLevel());
        assertEquals("to the log", records.get(0).getMessage());
    }
}
