/*
 * The :eval method evaluates the form stored under :body when the task runs.
 */
package jaq.services;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

/**
 * defer-fn's :eval method: evaluates the task's :body.
 */
public final class deferred$fn__544 extends AFunction {
    public static final Var evalVar = RT.var("clojure.core", "eval");
    public static final Keyword bodyKeyword = RT.keyword(null, "body");

    public Object invoke(Object m) {
        // e.g. a stored body (+ 1 2) yields 3 here; a map with no :body evaluates nil.
        return ((IFn) evalVar.getRawRoot()).invoke(RT.get(m, bodyKeyword));
    }
}
