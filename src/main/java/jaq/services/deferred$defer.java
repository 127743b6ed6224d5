/*
 * Enqueues a map on the default push queue, wrapped in a Defer, so that defer-fn runs it later.
 * Only :delay-ms is read from the options, and it defaults to 0. The function returns the
 * TaskHandle from Queue.add.
 */
package jaq.services;

import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentHashMap;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Var;

import com.google.appengine.api.taskqueue.Queue;
import com.google.appengine.api.taskqueue.TaskOptions;

import java.util.Map;

import jaq.services.deferred.Defer;

/**
 * defer: adds a task whose payload is (Defer. m) to the push queue, counting down delay-ms, and
 * returns its TaskHandle.
 */
public final class deferred$defer extends RestFn {
    public static final Var pushQueueVar = RT.var("jaq.services.deferred", "push-queue");
    public static final Keyword delayMsKeyword = RT.keyword(null, "delay-ms");

    public Object doInvoke(Object m, Object rest) {
        // Only the first trailing argument is looked at; a seq of key/value pairs becomes a hash
        // map, and anything else, such as the map with-deferred passes, is looked up directly.
        Object options = RT.first(rest);
        Object map = options instanceof ISeq ? PersistentHashMap.create(RT.seq(options)) : options;
        // With no options or no :delay-ms the countdown is 0, so the task may run at once;
        // with-deferred's :delay-ms 10 gives 10 ms.
        long delayMs = RT.longCast(RT.get(map, delayMsKeyword, Long.valueOf(0)));
        Queue queue = (Queue) ((IFn) pushQueueVar.getRawRoot()).invoke();
        // m must be a java.util.Map for the Defer constructor; the test checks that the returned
        // handle names the default queue.
        return queue.add(TaskOptions.Builder.withPayload(new Defer((Map) m)).countdownMillis(delayMs));
    }

    public int getRequiredArity() {
        return 1;
    }
}
