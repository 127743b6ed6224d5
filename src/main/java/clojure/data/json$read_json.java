/*
 * Implements read-json, taking one, two or four arguments. The shorter arities fill in defaults
 * and delegate to the four-argument form, which turns the keywordize flag into a key function. It
 * then passes the input and flat keyword options to read-str for a String or to read for anything
 * else.
 */
package clojure.data;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * read-json: a String goes to read-str, anything else to read as a Reader. keywordize? picks
 * keyword or identity as the key-fn; keywordize? and eof-error? default to true.
 */
public final class json$read_json extends AFunction {
    public static final Var readStrVar = RT.var("clojure.data.json", "read-str");
    public static final Var readVar = RT.var("clojure.data.json", "read");
    public static final Var keywordVar = RT.var("clojure.core", "keyword");
    public static final Var identityVar = RT.var("clojure.core", "identity");
    public static final Keyword keyFnKeyword = RT.keyword(null, "key-fn");
    public static final Keyword eofErrorKeyword = RT.keyword(null, "eof-error?");
    public static final Keyword eofValueKeyword = RT.keyword(null, "eof-value");

    public Object invoke(Object input) {
        // With one argument, keys become keywords and empty input raises an error; eof-value is
        // nil.
        return invoke(input, Boolean.TRUE, Boolean.TRUE, null);
    }

    public Object invoke(Object input, Object keywordize) {
        return invoke(input, keywordize, Boolean.TRUE, null);
    }

    public Object invoke(Object input, Object keywordize, Object eofError, Object eofValue) {
        // Any truthy keywordize picks keyword; nil or false picks identity, which leaves keys as
        // strings, e.g. {"a" 1}.
        Object keyFn = RT.booleanCast(keywordize) ? keywordVar.getRawRoot() : identityVar.getRawRoot();
        // Only a String goes to read-str; any other input, such as a StringReader, is handed to
        // read.
        Var reader = input instanceof String ? readStrVar : readVar;
        // eof-value matters only when eof-error? is false; the test reads "" that way and gets
        // :none back.
        return ((IFn) reader.getRawRoot()).invoke(input, keyFnKeyword, keyFn, eofErrorKeyword, eofError, eofValueKeyword, eofValue);
    }
}
