/*
 * Registers five functions in the clojure.data.json namespace, each with metadata. Class
 * initialization first builds the Var handles and metadata maps in __init0. It then pushes
 * namespace and class-loader thread bindings, runs load, and pops those bindings. load switches
 * the current namespace with in-ns and, for each Var, attaches metadata before binding its root to
 * a new function object. The static fields carry the handles and maps from __init0 to load, so
 * load relies on __init0 having run first.
 */
package clojure.data;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;

public class json_compat_0_1__init {
    /**
     * load invokes this Var's root value to make clojure.data.json the current namespace before
     * any of the five Vars is bound.
     */
    public static Var inNsVar;
    public static AFn nsSymbol;
    public static Var readJsonVar;
    public static AFn readJsonMeta;
    public static Var writeJsonVar;
    public static AFn writeJsonMeta;
    public static Var jsonStrVar;
    public static AFn jsonStrMeta;
    public static Var printJsonVar;
    public static AFn printJsonMeta;
    public static Var pprintJsonVar;
    public static AFn pprintJsonMeta;

    /**
     * RT.var finds or creates each Var in its namespace, so all five Vars exist after this method
     * even though none has a root yet. Each metadata map is built by RT.map from an alternating
     * key/value array, so keys and values must stay paired.
     */
    public static void __init0() {
        inNsVar = RT.var("clojure.core", "in-ns");
        nsSymbol = Symbol.intern(null, "clojure.data.json");
        readJsonVar = RT.var("clojure.data.json", "read-json");
        // The arglists entry lists three shapes: (input), (input keywordize?) and (input
        // keywordize? eof-error? eof-value); the doc string and the source line, column and file
        // are stored alongside them.
        readJsonMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "input")), Tuple.create(Symbol.intern(null, "input"), Symbol.intern(null, "keywordize?")), Tuple.create(Symbol.intern(null, "input"), Symbol.intern(null, "keywordize?"), Symbol.intern(null, "eof-error?"), Symbol.intern(null, "eof-value"))})), RT.keyword(null, "doc"), "DEPRECATED; replaced by read-str.\n\n  Reads one JSON value from input String or Reader. If keywordize? is\n  true (default), object keys will be converted to keywords. If\n  eof-error? is true (default), empty input will throw an\n  EOFException; if false EOF will return eof-value.", RT.keyword(null, "line"), Integer.valueOf(10), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "clojure/data/json_compat_0_1.clj"});
        writeJsonVar = RT.var("clojure.data.json", "write-json");
        writeJsonMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "x"), Symbol.intern(null, "out"), Symbol.intern(null, "escape-unicode?"))})), RT.keyword(null, "doc"), "DEPRECATED; replaced by 'write'.\n\n  Print object to PrintWriter out as JSON", RT.keyword(null, "line"), Integer.valueOf(35), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "clojure/data/json_compat_0_1.clj"});
        jsonStrVar = RT.var("clojure.data.json", "json-str");
        // json-str, print-json and pprint-json share the arglist (x & options): one required
        // argument followed by any number of option arguments.
        jsonStrMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "x"), Symbol.intern(null, "&"), Symbol.intern(null, "options"))})), RT.keyword(null, "doc"), "DEPRECATED; replaced by 'write-str'.\n\n  Converts x to a JSON-formatted string.\n\n  Valid options are:\n    :escape-unicode false\n        to turn of \\uXXXX escapes of Unicode characters.", RT.keyword(null, "line"), Integer.valueOf(42), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "clojure/data/json_compat_0_1.clj"});
        printJsonVar = RT.var("clojure.data.json", "print-json");
        printJsonMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "x"), Symbol.intern(null, "&"), Symbol.intern(null, "options"))})), RT.keyword(null, "doc"), "DEPRECATED; replaced by 'write' to *out*.\n\n  Write JSON-formatted output to *out*.\n\n  Valid options are:\n    :escape-unicode false\n        to turn off \\uXXXX escapes of Unicode characters.", RT.keyword(null, "line"), Integer.valueOf(53), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "clojure/data/json_compat_0_1.clj"});
        pprintJsonVar = RT.var("clojure.data.json", "pprint-json");
        pprintJsonMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "x"), Symbol.intern(null, "&"), Symbol.intern(null, "options"))})), RT.keyword(null, "doc"), "DEPRECATED; replaced by 'pprint'.\n\n  Pretty-prints JSON representation of x to *out*.\n\n  Valid options are:\n    :escape-unicode false\n        to turn off \\uXXXX escapes of Unicode characters.", RT.keyword(null, "line"), Integer.valueOf(64), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "clojure/data/json_compat_0_1.clj"});
    }

    static {
        __init0();
        // Pushes thread bindings for the current namespace and for this class's loader, so the
        // in-ns call inside load changes a thread-local binding rather than a global one.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("clojure.data.json_compat_0_1__init").getClassLoader());
        try {
            load();
        } finally {
            // Runs even when load throws, so the bindings pushed above are always popped and the
            // loading thread's namespace is restored.
            Var.popThreadBindings();
        }
    }

    /**
     * For each Var, setMeta comes before bindRoot, so arglists and doc are already attached when
     * the function value becomes reachable through the Var.
     */
    public static void load() {
        ((IFn) inNsVar.getRawRoot()).invoke(nsSymbol);
        Var var = readJsonVar;
        var.setMeta((IPersistentMap) readJsonMeta);
        var.bindRoot(new json$read_json());
        var = writeJsonVar;
        var.setMeta((IPersistentMap) writeJsonMeta);
        var.bindRoot(new json$write_json());
        var = jsonStrVar;
        var.setMeta((IPersistentMap) jsonStrMeta);
        var.bindRoot(new json$json_str());
        var = printJsonVar;
        var.setMeta((IPersistentMap) printJsonMeta);
        var.bindRoot(new json$print_json());
        var = pprintJsonVar;
        var.setMeta((IPersistentMap) pprintJsonMeta);
        var.bindRoot(new json$pprint_json());
    }
}
