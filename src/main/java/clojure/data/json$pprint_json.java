/*
 * Implements pprint-json as a variadic function. It passes x and any trailing options to
 * clojure.data.json's pprint via apply; the test captures the printed text by binding *out*.
 */
package clojure.data;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Var;

/**
 * pprint-json: (apply pprint x options), which prints to *out*.
 */
public final class json$pprint_json extends RestFn {
    public static final Var applyVar = RT.var("clojure.core", "apply");
    public static final Var pprintVar = RT.var("clojure.data.json", "pprint");

    public Object doInvoke(Object x, Object options) {
        // Both roots are read on every call, so a redefined pprint or apply is used without
        // reloading this class.
        return ((IFn) applyVar.getRawRoot()).invoke(pprintVar.getRawRoot(), x, options);
    }

    public int getRequiredArity() {
        return 1;
    }
}
