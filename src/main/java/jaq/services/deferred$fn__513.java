/*
 * Adds jaq.services.deferred to *loaded-libs*, so that a later require treats the namespace as
 * already loaded. commute works only inside a transaction, so this function must run within a
 * dosync.
 */
package jaq.services;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * (commute @#'*loaded-libs* conj 'jaq.services.deferred), run inside the ns form's dosync.
 */
public final class deferred$fn__513 extends AFunction {
    public static final Var commuteVar = RT.var("clojure.core", "commute");
    public static final Var loadedLibsVar = RT.var("clojure.core", "*loaded-libs*");
    public static final Var conjVar = RT.var("clojure.core", "conj");
    public static final AFn nsSymbol = Symbol.intern(null, "jaq.services.deferred");

    public Object invoke() {
        // get yields the ref held by *loaded-libs*; commute applies conj to it, adding the
        // namespace symbol to the set it holds.
        return ((IFn) commuteVar.getRawRoot()).invoke(loadedLibsVar.get(), conjVar.getRawRoot(), nsSymbol);
    }
}
