package jaq.services;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

import com.google.appengine.api.taskqueue.Queue;
import com.google.appengine.api.taskqueue.TaskOptions;

/**
 * add: adds a PULL task with payload (a String or bytes) and tag to the pull queue.
 */
public final class deferred$add extends AFunction {
    public static final Var pullQueueVar = RT.var("jaq.services.deferred", "pull-queue");

    public Object invoke(Object payload, Object tag) {
        TaskOptions options = TaskOptions.Builder.withMethod(TaskOptions.Method.PULL);
        options = payload instanceof byte[] ? options.payload((byte[]) payload) : options.payload((String) payload);
        return ((Queue) ((IFn) pullQueueVar.getRawRoot()).invoke()).add(options.tag((String) tag));
    }
}
