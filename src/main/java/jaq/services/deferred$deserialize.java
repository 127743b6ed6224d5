/*
 * Turns a pull task's payload back into Clojure data. It decodes the bytes as UTF-8 and reads one
 * form with read-string.
 */
package jaq.services;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

import java.nio.charset.StandardCharsets;

/**
 * deserialize: read-string of the payload bytes as UTF-8.
 */
public final class deferred$deserialize extends AFunction {
    public static final Var readStringVar = RT.var("clojure.core", "read-string");

    public Object invoke(Object payload) {
        // process passes getPayload's bytes here, and the test shows tasks added as a String or as
        // bytes both read back to maps.
        return ((IFn) readStringVar.getRawRoot()).invoke(new String((byte[]) payload, StandardCharsets.UTF_8));
    }
}
