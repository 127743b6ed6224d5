/*
 * Logs a warning that names the task's :fn value, then returns nil.
 */
package jaq.services;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.Namespace;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * defer-fn's :default method: (log/warn "no defer-fn method for :fn" f) and nil, so a task of
 * an unknown kind ends instead of failing and being retried.
 */
public final class deferred$fn__549 extends AFunction {
    public static final Var getLoggerVar = RT.var("clojure.tools.logging.impl", "get-logger");
    public static final Var loggerFactoryVar = RT.var("clojure.tools.logging", "*logger-factory*");
    public static final Var enabledVar = RT.var("clojure.tools.logging.impl", "enabled?");
    public static final Var logStarVar = RT.var("clojure.tools.logging", "log*");
    public static final Var printStrVar = RT.var("clojure.core", "print-str");
    public static final Symbol nsSymbol = Symbol.intern(null, "jaq.services.deferred");
    public static final Keyword warnKeyword = RT.keyword(null, "warn");
    public static final Keyword fnKeyword = RT.keyword(null, "fn");

    public Object invoke(Object m) {
        // The logger is looked up on every call from the current *logger-factory* for this
        // namespace, so rebinding the factory changes where the warning goes.
        Object logger = ((IFn) getLoggerVar.getRawRoot()).invoke(loggerFactoryVar.get(), Namespace.find(nsSymbol));
        // The message is only built when warn is enabled, so print-str is skipped when warnings
        // are off.
        if (RT.booleanCast(((IFn) enabledVar.getRawRoot()).invoke(logger, warnKeyword))) {
            // print-str joins its arguments with a space, e.g. {:fn :nope} gives "no defer-fn
            // method for :fn :nope".
            Object message = ((IFn) printStrVar.getRawRoot()).invoke("no defer-fn method for :fn", RT.get(m, fnKeyword));
            ((IFn) logStarVar.getRawRoot()).invoke(logger, warnKeyword, null, message);
        }
        // nil is returned whether or not anything was logged, so -run completes normally.
        return null;
    }
}
