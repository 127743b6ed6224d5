/*
 * Sets up the deferred namespace. It refers clojure.core and requires clojure.tools.logging under
 * the alias log while Compiler.LOADER is bound.
 */
package jaq.services;

import clojure.lang.AFn;
import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

/**
 * The ns form's loading function: refers clojure.core and requires clojure.tools.logging, with
 * this class's loader as the Compiler's.
 */
public final class deferred$loading__6434__auto____180 extends AFunction {
    public static final Var referVar = RT.var("clojure.core", "refer");
    public static final AFn clojureCoreSymbol = Symbol.intern(null, "clojure.core");
    public static final Var requireVar = RT.var("clojure.core", "require");
    public static final Object loggingSpec = Tuple.create(Symbol.intern(null, "clojure.tools.logging"), RT.keyword(null, "as"), Symbol.intern(null, "log"));

    public Object invoke() {
        // The binding is thread-local and is popped in finally, so it is undone even when refer or
        // require throws.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            ((IFn) referVar.getRawRoot()).invoke(clojureCoreSymbol);
            // loggingSpec is the vector [clojure.tools.logging :as log], which gives that
            // namespace the alias log here.
            return ((IFn) requireVar.getRawRoot()).invoke(loggingSpec);
        } finally {
            Var.popThreadBindings();
        }
    }
}
