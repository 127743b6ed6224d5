package clojure.data;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * write-json: write of x to out, with escape-unicode? as its :escape-unicode option.
 */
public final class json$write_json extends AFunction {
    public static final Var writeVar = RT.var("clojure.data.json", "write");
    public static final Keyword escapeUnicodeKeyword = RT.keyword(null, "escape-unicode");

    public Object invoke(Object x, Object out, Object escapeUnicode) {
        return ((IFn) writeVar.getRawRoot()).invoke(x, out, escapeUnicodeKeyword, escapeUnicode);
    }
}
