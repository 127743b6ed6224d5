/*
 * Runs a Defer task by passing the state it was built with (the map given to defer) to the
 * defer-fn multimethod, and returns that method's result.
 */
package jaq.services;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

import jaq.services.deferred.Defer;

/**
 * -run of Defer: defer-fn of the task's state.
 */
public final class deferred$_run extends AFunction {
    public static final Var deferFnVar = RT.var("jaq.services.deferred", "defer-fn");

    public Object invoke(Object self) {
        return ((IFn) deferFnVar.getRawRoot()).invoke(((Defer) self).state);
    }
}
