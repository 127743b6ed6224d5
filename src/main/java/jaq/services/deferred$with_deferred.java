/*
 * A macro that defers a body form to the push queue. It builds a call to defer with an :eval map
 * holding the quoted body, plus the :delay-ms taken from the trailing options.
 */
package jaq.services;

import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentHashMap;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Symbol;

/**
 * The with-deferred macro: expands to
 * (jaq.services.deferred/defer {:fn :eval :body 'body} {:delay-ms delay-ms}).
 */
public final class deferred$with_deferred extends RestFn {
    public static final Symbol deferSymbol = Symbol.intern("jaq.services.deferred", "defer");
    public static final Symbol quoteSymbol = Symbol.intern(null, "quote");
    public static final Keyword fnKeyword = RT.keyword(null, "fn");
    public static final Keyword evalKeyword = RT.keyword(null, "eval");
    public static final Keyword bodyKeyword = RT.keyword(null, "body");
    public static final Keyword delayMsKeyword = RT.keyword(null, "delay-ms");

    // form and env are the implicit &form and &env of a macro
    public Object doInvoke(Object form, Object env, Object body, Object options) {
        // Trailing arguments such as (:delay-ms 10) become {:delay-ms 10}; with none, options is
        // nil and the lookup gives 0.
        Object map = options instanceof ISeq ? PersistentHashMap.create(RT.seq(options)) : options;
        Object delayMs = RT.get(map, delayMsKeyword, Long.valueOf(0));
        // Quoting keeps the body unevaluated in the caller, so defer stores the form itself; e.g.
        // (reset! seen (+ 1 2)) is only evaluated when the :eval method runs.
        return RT.list(deferSymbol, RT.mapUniqueKeys(fnKeyword, evalKeyword, bodyKeyword, RT.list(quoteSymbol, body)), RT.mapUniqueKeys(delayMsKeyword, delayMs));
    }

    /**
     * &form, &env and exactly one body form are required; anything after the body is treated as
     * options.
     */
    public int getRequiredArity() {
        return 3;
    }
}
