package jaq.services;

import clojure.lang.AFunction;
import clojure.lang.Keyword;
import clojure.lang.MultiFn;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * (defmulti defer-fn :fn): binds a new MultiFn only when defer-fn has none, so reloading keeps
 * the methods already added.
 */
public final class deferred$fn__539 extends AFunction {
    public static final Var deferFnVar = RT.var("jaq.services.deferred", "defer-fn");
    public static final Keyword fnKeyword = RT.keyword(null, "fn");
    public static final Keyword defaultKeyword = RT.keyword(null, "default");
    public static final Var globalHierarchyVar = RT.var("clojure.core", "global-hierarchy");

    public Object invoke() {
        if (deferFnVar.hasRoot() && deferFnVar.getRawRoot() instanceof MultiFn) {
            return null;
        }
        deferFnVar.bindRoot(new MultiFn("defer-fn", fnKeyword, defaultKeyword, globalHierarchyVar));
        return deferFnVar;
    }
}
