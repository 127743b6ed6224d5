/*
 * Returns App Engine's default queue, which defer adds to; DeferredTest counts its tasks under the
 * name default.
 */
package jaq.services;

import clojure.lang.AFunction;

import com.google.appengine.api.taskqueue.QueueFactory;

/**
 * push-queue: App Engine's default queue.
 */
public final class deferred$push_queue extends AFunction {
    public Object invoke() {
        return QueueFactory.getDefaultQueue();
    }
}
