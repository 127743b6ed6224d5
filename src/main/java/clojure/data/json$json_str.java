/*
 * Implements json-str as a variadic Clojure function. It passes x and any trailing options to
 * write-str through apply, and the test shows it returns a JSON string.
 */
package clojure.data;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Var;

/**
 * json-str: (apply write-str x options).
 */
public final class json$json_str extends RestFn {
    public static final Var applyVar = RT.var("clojure.core", "apply");
    public static final Var writeStrVar = RT.var("clojure.data.json", "write-str");

    public Object doInvoke(Object x, Object options) {
        return ((IFn) applyVar.getRawRoot()).invoke(writeStrVar.getRawRoot(), x, options);
    }

    /**
     * Only x is required; all later arguments arrive as the options seq, which is nil when there
     * are none.
     */
    public int getRequiredArity() {
        return 1;
    }
}
