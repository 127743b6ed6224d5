/*
 * Runs leased pull tasks in order: each payload is read back into a map, dispatched through
 * defer-fn, and its result collected into a vector.
 */
package jaq.services;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.ITransientCollection;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Var;

import com.google.appengine.api.taskqueue.TaskHandle;

/**
 * process: defer-fn of each leased task's deserialized payload; returns the results as a vector.
 */
public final class deferred$process extends AFunction {
    public static final Var deferFnVar = RT.var("jaq.services.deferred", "defer-fn");
    public static final Var deserializeVar = RT.var("jaq.services.deferred", "deserialize");

    public Object invoke(Object tasks) {
        // A transient vector collects results without copying on each conj; persistent() freezes
        // it once at the end.
        ITransientCollection results = PersistentVector.EMPTY.asTransient();
        // Any seqable input works, such as the List that lease returns; an empty or nil input
        // gives [].
        for (ISeq s = RT.seq(tasks); s != null; s = s.next()) {
            // Each element must be a TaskHandle; if reading or defer-fn throws, the loop stops and
            // the results so far are lost.
            Object m = ((IFn) deserializeVar.getRawRoot()).invoke(((TaskHandle) s.first()).getPayload());
            results = results.conj(((IFn) deferFnVar.getRawRoot()).invoke(m));
        }
        return results.persistent();
    }
}
