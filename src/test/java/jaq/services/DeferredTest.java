/*
 * Runs the deferred namespace against App Engine's local task queue. Push tasks run automatically,
 * while pull tasks are added, leased by tag, processed and deleted. Task bodies report back
 * through the atom in deferred-test/seen.
 */
package jaq.services;

import static org.junit.Assert.*;

import clojure.java.api.Clojure;
import clojure.lang.Atom;
import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Var;

import com.google.appengine.api.taskqueue.TaskHandle;
import com.google.appengine.tools.development.testing.LocalServiceTestHelper;
import com.google.appengine.tools.development.testing.LocalTaskQueueTestConfig;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class DeferredTest {
    /**
     * Interns deferred-test/seen with a nil root, so evaluated task forms can resolve it before
     * setUp gives it an atom.
     */
    static final Var seen = RT.var("deferred-test", "seen", null);
    /**
     * Auto execution stays on and DeferredTaskCallback runs Defer tasks in process; the queue.xml
     * file supplies pull-queue.
     */
    final LocalServiceTestHelper helper = new LocalServiceTestHelper(new LocalTaskQueueTestConfig()
            .setDisableAutoTaskExecution(false)
            .setCallbackClass(LocalTaskQueueTestConfig.DeferredTaskCallback.class)
            .setQueueXmlPath("src/main/webapp/WEB-INF/queue.xml"));

    @BeforeClass
    public static void requireDeferred() {
        Clojure.var("clojure.core", "require").invoke(Clojure.read("jaq.services.deferred"));
    }

    static IFn deferred(String name) {
        return Clojure.var("jaq.services.deferred", name);
    }

    static Object eval(String code) {
        return Clojure.var("clojure.core", "eval").invoke(Clojure.read(code));
    }

    @Before
    public void setUp() {
        helper.setUp();
        // A fresh atom for each test keeps a value from an earlier test from passing an assertion.
        seen.bindRoot(new Atom(null));
    }

    @After
    public void tearDown() {
        helper.tearDown();
    }

    static int tasks(String queue) {
        // Reads the current task count of the named local queue.
        return LocalTaskQueueTestConfig.getLocalTaskQueue().getQueueStateInfo().get(queue).getCountTasks();
    }

    // A push task leaves the queue once it has run without error; a failed one stays to be retried.
    Object seenAfterRun() throws InterruptedException {
        // Polls every 100 ms for up to 300 rounds, about 30 seconds, until the default queue is
        // empty.
        for (int i = 0; i < 300 && tasks("default") > 0; i++) {
            Thread.sleep(100);
        }
        assertEquals("push tasks left", 0, tasks("default"));
        return ((Atom) seen.getRawRoot()).deref();
    }

    @Test
    public void withDeferredBodyRunsOnThePushQueue() throws Exception {
        // with-deferred is a macro, so it runs through eval; (+ 1 2) is evaluated only when the
        // task runs.
        Object handle = eval("(jaq.services.deferred/with-deferred (reset! deferred-test/seen (+ 1 2)) :delay-ms 10)");
        assertEquals("default", ((TaskHandle) handle).getQueueName());
        // 3L because Clojure integer arithmetic yields a Long.
        assertEquals(3L, seenAfterRun());
    }

    @Test
    public void deferredMapRunsItsDeferFnMethod() throws Exception {
        // Registers a :record method, so a task map with :fn :record is dispatched to it when the
        // task runs.
        eval("(defmethod jaq.services.deferred/defer-fn :record [m] (reset! deferred-test/seen (:v m)))");
        deferred("defer").invoke(Clojure.read("{:fn :record :v 7}"));
        assertEquals(7L, seenAfterRun());
    }

    @Test
    public void pullQueueAddLeaseProcessDelete() {
        // Three pull tasks: two tagged t, one added as a String and one as UTF-8 bytes, plus one
        // tagged other that must not be leased.
        deferred("add").invoke("{:fn :eval :body (+ 1 2)}", "t");
        deferred("add").invoke("{:fn :eval :body (* 6 7)}".getBytes(StandardCharsets.UTF_8), "t");
        deferred("add").invoke("{:fn :eval :body 0}", "other");
        List<?> tasks = (List<?>) deferred("lease").invoke(Clojure.read("{:tag \"t\"}"));
        assertEquals(2, tasks.size());
        // Compared as a set because lease order is not asserted; 3 and 42 come from evaluating the
        // two bodies.
        assertEquals(Clojure.read("#{3 42}"), RT.set(((List<?>) deferred("process").invoke(tasks)).toArray()));
        assertEquals(Clojure.read("[true true]"), RT.vector(((List<?>) deferred("delete").invoke(tasks)).toArray()));
        // After both leased tasks are deleted, only the task tagged other remains.
        assertEquals(1, tasks("pull-queue"));
    }

    @Test
    public void unknownFnIsLoggedAndEnds() {
        List<LogRecord> records = new ArrayList<>();
        // The test expects the warning to reach the java.util.logging logger named after the
        // namespace.
        Logger.getLogger("jaq.services.deferred").addHandler(new Handler() {
            public void publish(LogRecord r) { records.add(r); }
            public void flush() { }
            public void close() { }
        });
        // An unknown :fn dispatches to the :default method, which returns nil and logs once with
        // the :fn value.
        assertNull(deferred("defer-fn").invoke(Clojure.read("{:fn :nope}")));
        assertEquals(1, records.size());
        assertTrue(records.get(0).getMessage().contains(":nope"));
    }
}
