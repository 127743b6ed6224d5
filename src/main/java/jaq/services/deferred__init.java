/*
 * Loads the jaq.services.deferred namespace. Class initialization builds Var handles and metadata
 * maps in __init0, then runs load inside pushed namespace and class-loader bindings and pops them
 * afterward. load enters the namespace, invokes a loading function and a transaction step, then
 * binds each Var to a new function object after attaching its metadata. It then marks
 * with-deferred as a macro, runs one more function, and registers two methods on the multimethod
 * held by defer-fn. -run is bound last. The static fields hand every handle and map from __init0
 * to load.
 */
package jaq.services;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.MultiFn;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;

public class deferred__init {
    public static Var inNsVar;
    public static AFn nsSymbol;
    /**
     * Compared with nsSymbol in load to decide whether the transaction step runs.
     */
    public static AFn clojureCoreSymbol;
    public static Var pushQueueVar;
    public static AFn pushQueueMeta;
    public static Var withDeferredVar;
    public static AFn withDeferredMeta;
    public static Var deferVar;
    public static AFn deferMeta;
    public static Var pullQueueVar;
    public static AFn pullQueueMeta;
    public static Var addVar;
    public static AFn addMeta;
    public static Var leaseVar;
    public static AFn leaseMeta;
    public static Var deserializeVar;
    public static AFn deserializeMeta;
    public static Var processVar;
    public static AFn processMeta;
    public static Var deleteVar;
    public static AFn deleteMeta;
    public static Var initVar;
    public static AFn initMeta;
    /**
     * defer-fn gets no metadata and no root here; load only reads its root, which must already be
     * a MultiFn by the time the methods are added.
     */
    public static Var deferFnVar;
    /**
     * These are the dispatch values under which load registers the two defer-fn methods.
     */
    public static Keyword evalKeyword;
    public static Keyword defaultKeyword;
    public static Var runVar;
    public static AFn runMeta;

    /**
     * Each RT.map takes an alternating key/value array, so entries must stay in pairs. The nested
     * maps inside arglists record destructured keyword options with their :or defaults.
     */
    public static void __init0() {
        inNsVar = RT.var("clojure.core", "in-ns");
        nsSymbol = Symbol.intern(null, "jaq.services.deferred");
        clojureCoreSymbol = Symbol.intern(null, "clojure.core");
        pushQueueVar = RT.var("jaq.services.deferred", "push-queue");
        // A single empty Tuple means push-queue is listed with no parameters; pull-queue's
        // metadata has the same shape.
        pushQueueMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create()})), RT.keyword(null, "line"), Integer.valueOf(25), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "jaq/services/deferred.clj"});
        withDeferredVar = RT.var("jaq.services.deferred", "with-deferred");
        // with-deferred is listed as (body & {:keys [delay-ms] :or {delay-ms 0}}), so the listed
        // default for delay-ms is 0.
        withDeferredMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "body"), Symbol.intern(null, "&"), RT.map(new Object[]{RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "delay-ms")), RT.keyword(null, "or"), RT.map(new Object[]{Symbol.intern(null, "delay-ms"), Long.valueOf(0)})}))})), RT.keyword(null, "line"), Integer.valueOf(28), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "jaq/services/deferred.clj"});
        deferVar = RT.var("jaq.services.deferred", "defer");
        // defer's arglist wraps the options map in a vector after &, which lists the options as
        // one optional map argument rather than keyword pairs; delay-ms again defaults to 0.
        deferMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "m"), Symbol.intern(null, "&"), Tuple.create(RT.map(new Object[]{RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "delay-ms")), RT.keyword(null, "or"), RT.map(new Object[]{Symbol.intern(null, "delay-ms"), Long.valueOf(0)})})))})), RT.keyword(null, "line"), Integer.valueOf(41), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "jaq/services/deferred.clj"});
        pullQueueVar = RT.var("jaq.services.deferred", "pull-queue");
        pullQueueMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create()})), RT.keyword(null, "line"), Integer.valueOf(60), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "jaq/services/deferred.clj"});
        addVar = RT.var("jaq.services.deferred", "add");
        addMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "payload"), Symbol.intern(null, "tag"))})), RT.keyword(null, "line"), Integer.valueOf(63), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "jaq/services/deferred.clj"});
        leaseVar = RT.var("jaq.services.deferred", "lease");
        // lease is listed with one destructured map whose defaults are lease 120, unit
        // TimeUnit/SECONDS and countLimit 100. The unit default is stored as a namespaced symbol,
        // not as a TimeUnit value.
        leaseMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(new Object[]{RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "tag"), Symbol.intern(null, "lease"), Symbol.intern(null, "unit"), Symbol.intern(null, "countLimit")), RT.keyword(null, "or"), RT.map(new Object[]{Symbol.intern(null, "lease"), Long.valueOf(120), Symbol.intern(null, "unit"), Symbol.intern("TimeUnit", "SECONDS"), Symbol.intern(null, "countLimit"), Long.valueOf(100)})}))})), RT.keyword(null, "line"), Integer.valueOf(71), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "jaq/services/deferred.clj"});
        deserializeVar = RT.var("jaq.services.deferred", "deserialize");
        deserializeMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "payload"))})), RT.keyword(null, "line"), Integer.valueOf(109), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "jaq/services/deferred.clj"});
        processVar = RT.var("jaq.services.deferred", "process");
        processMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "tasks"))})), RT.keyword(null, "line"), Integer.valueOf(114), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "jaq/services/deferred.clj"});
        deleteVar = RT.var("jaq.services.deferred", "delete");
        deleteMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "tasks"))})), RT.keyword(null, "line"), Integer.valueOf(119), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "jaq/services/deferred.clj"});
        // -init and -run are interned with their leading dash, so lookups must use those exact
        // names.
        initVar = RT.var("jaq.services.deferred", "-init");
        initMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "body"))})), RT.keyword(null, "line"), Integer.valueOf(125), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "jaq/services/deferred.clj"});
        deferFnVar = RT.var("jaq.services.deferred", "defer-fn");
        evalKeyword = RT.keyword(null, "eval");
        defaultKeyword = RT.keyword(null, "default");
        runVar = RT.var("jaq.services.deferred", "-run");
        runMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"))})), RT.keyword(null, "line"), Integer.valueOf(137), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "jaq/services/deferred.clj"});
    }

    static {
        __init0();
        // Pushes thread bindings for the current namespace and this class's loader, so in-ns
        // inside load changes only this thread's binding.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("jaq.services.deferred__init").getClassLoader());
        try {
            load();
        } finally {
            // Runs even when load throws, so the pushed bindings are always popped.
            Var.popThreadBindings();
        }
    }

    public static void load() {
        ((IFn) inNsVar.getRawRoot()).invoke(nsSymbol);
        // Invoked right after in-ns, before any Var of this namespace is bound.
        new deferred$loading__6434__auto____180().invoke();
        // nsSymbol is jaq.services.deferred and clojureCoreSymbol is clojure.core, so this test is
        // always true here and the transaction step always runs.
        if (!nsSymbol.equals(clojureCoreSymbol)) {
            try {
                // runInTransaction runs the function inside an STM transaction and retries it on
                // conflict. A checked Exception it raises is rethrown by sneakyThrow without
                // wrapping.
                LockingTransaction.runInTransaction(new deferred$fn__513());
            } catch (Exception e) {
                throw clojure.lang.Util.sneakyThrow(e);
            }
        }
        // Each Var gets its metadata before bindRoot, so arglists and source position are attached
        // once the function value is reachable.
        Var var = pushQueueVar;
        var.setMeta((IPersistentMap) pushQueueMeta);
        var.bindRoot(new deferred$push_queue());
        var = withDeferredVar;
        var.setMeta((IPersistentMap) withDeferredMeta);
        var.bindRoot(new deferred$with_deferred());
        // setMacro runs after bindRoot and flags the Var, so with-deferred is expanded as a macro
        // wherever it appears in code being compiled.
        withDeferredVar.setMacro();
        var = deferVar;
        var.setMeta((IPersistentMap) deferMeta);
        var.bindRoot(new deferred$defer());
        var = pullQueueVar;
        var.setMeta((IPersistentMap) pullQueueMeta);
        var.bindRoot(new deferred$pull_queue());
        var = addVar;
        var.setMeta((IPersistentMap) addMeta);
        var.bindRoot(new deferred$add());
        var = leaseVar;
        var.setMeta((IPersistentMap) leaseMeta);
        var.bindRoot(new deferred$lease());
        var = deserializeVar;
        var.setMeta((IPersistentMap) deserializeMeta);
        var.bindRoot(new deferred$deserialize());
        var = processVar;
        var.setMeta((IPersistentMap) processMeta);
        var.bindRoot(new deferred$process());
        var = deleteVar;
        var.setMeta((IPersistentMap) deleteMeta);
        var.bindRoot(new deferred$delete());
        var = initVar;
        var.setMeta((IPersistentMap) initMeta);
        var.bindRoot(new deferred$_init());
        // Runs before the two addMethod calls below, which cast deferFnVar's root to MultiFn; if
        // the root is not a MultiFn by then, the cast throws ClassCastException.
        new deferred$fn__539().invoke();
        ((MultiFn) deferFnVar.getRawRoot()).addMethod(evalKeyword, new deferred$fn__544());
        ((MultiFn) deferFnVar.getRawRoot()).addMethod(defaultKeyword, new deferred$fn__549());
        // -run is bound after both defer-fn methods are registered, making it the last Var this
        // load sets.
        var = runVar;
        var.setMeta((IPersistentMap) runMeta);
        var.bindRoot(new deferred$_run());
    }
}
