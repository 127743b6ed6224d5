/*
 * Leases pull-queue tasks that carry one tag, reading every setting from a single options map with
 * per-key defaults.
 */
package jaq.services;

import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Var;

import com.google.appengine.api.taskqueue.Queue;

import java.util.concurrent.TimeUnit;

/**
 * lease: leases up to countLimit tasks tagged tag from the pull queue for lease units; lease,
 * unit and countLimit default to 120, SECONDS and 100.
 */
public final class deferred$lease extends AFunction {
    public static final Var pullQueueVar = RT.var("jaq.services.deferred", "pull-queue");
    public static final Keyword tagKeyword = RT.keyword(null, "tag");
    public static final Keyword leaseKeyword = RT.keyword(null, "lease");
    public static final Keyword unitKeyword = RT.keyword(null, "unit");
    public static final Keyword countLimitKeyword = RT.keyword(null, "countLimit");

    public Object invoke(Object opts) {
        // Each default applies on its own, so {:tag "t"} alone leases up to 100 tasks for 120
        // seconds.
        long lease = RT.longCast(RT.get(opts, leaseKeyword, Long.valueOf(120)));
        // :unit must be a java.util.concurrent.TimeUnit, or the cast fails.
        TimeUnit unit = (TimeUnit) RT.get(opts, unitKeyword, TimeUnit.SECONDS);
        long countLimit = RT.longCast(RT.get(opts, countLimitKeyword, Long.valueOf(100)));
        Queue queue = (Queue) ((IFn) pullQueueVar.getRawRoot()).invoke();
        // :tag must be a String; the test leases with tag t and gets only its two t tasks, not the
        // one tagged other.
        return queue.leaseTasksByTag(lease, unit, countLimit, (String) RT.get(opts, tagKeyword));
    }
}
