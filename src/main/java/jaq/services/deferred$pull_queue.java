package jaq.services;

import clojure.lang.AFunction;

import com.google.appengine.api.taskqueue.QueueFactory;

/**
 * pull-queue: the queue named pull-queue, declared in mode pull by WEB-INF/queue.xml.
 */
public final class deferred$pull_queue extends AFunction {
    public Object invoke() {
        return QueueFactory.getQueue("pull-queue");
    }
}
