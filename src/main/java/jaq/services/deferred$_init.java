package jaq.services;

import clojure.lang.AFunction;
import clojure.lang.PersistentVector;
import clojure.lang.Tuple;

/**
 * -init of Defer: no superclass arguments, and body becomes the state.
 */
public final class deferred$_init extends AFunction {
    public Object invoke(Object body) {
        return Tuple.create(PersistentVector.EMPTY, body);
    }
}
