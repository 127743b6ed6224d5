package jaq.services;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

import com.google.appengine.api.taskqueue.Queue;

import java.util.List;

/**
 * delete: deletes the leased tasks from the pull queue; returns a Boolean for each.
 */
public final class deferred$delete extends AFunction {
    public static final Var pullQueueVar = RT.var("jaq.services.deferred", "pull-queue");

    public Object invoke(Object tasks) {
        return ((Queue) ((IFn) pullQueueVar.getRawRoot()).invoke()).deleteTask((List) tasks);
    }
}
