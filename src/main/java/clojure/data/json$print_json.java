/*
 * Implements print-json as a variadic function. It writes x as JSON to the current *out* by
 * applying write to x, the writer and any trailing options.
 */
package clojure.data;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Var;

/**
 * print-json: (apply write x *out* options).
 */
public final class json$print_json extends RestFn {
    public static final Var applyVar = RT.var("clojure.core", "apply");
    public static final Var writeVar = RT.var("clojure.data.json", "write");
    public static final Var outVar = RT.var("clojure.core", "*out*");

    public Object doInvoke(Object x, Object options) {
        // *out* is read with get rather than its root, so a caller's thread binding (as in the
        // test) receives the text; apply spreads options after the writer.
        return ((IFn) applyVar.getRawRoot()).invoke(writeVar.getRawRoot(), x, outVar.get(), options);
    }

    public int getRequiredArity() {
        return 1;
    }
}
