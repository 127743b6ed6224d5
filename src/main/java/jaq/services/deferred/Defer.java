/*
 * Delegates each behavior of this task-queue deferred task to functions in the Clojure namespace
 * jaq.services.deferred. Loading the class loads that namespace, and each method reads its private
 * Var and, if bound, calls the function with this instance. Equality, hashing and text fall back
 * to Object when unbound, while construction, run and main throw.
 */
package jaq.services.deferred;

import clojure.lang.IFn;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import com.google.appengine.api.taskqueue.DeferredTask;

import java.util.Map;

public class Defer implements DeferredTask {
	/**
	 * Set once from the second element of the -init result.
	 */
	public final Object state;

    /**
     * Interning creates the Var even if the namespace never defines it, so isBound decides whether
     * a function was supplied.
     */
    private static final Var initVar = Var.internPrivate("jaq.services.deferred", "-init");

    private static final Var mainVar = Var.internPrivate("jaq.services.deferred", "-main");

    private static final Var equalsVar = Var.internPrivate("jaq.services.deferred", "-equals");

    private static final Var toStringVar = Var.internPrivate("jaq.services.deferred", "-toString");

    private static final Var hashCodeVar = Var.internPrivate("jaq.services.deferred", "-hashCode");

    private static final Var cloneVar = Var.internPrivate("jaq.services.deferred", "-clone");

    private static final Var runVar = Var.internPrivate("jaq.services.deferred", "-run");




    public Defer(Map opts) {
        Var v = initVar;
        Object f = v.isBound() ? v.get() : null;
        if (f != null) {
            // -init returns [superclass-args state]
            Object init_result = ((IFn) f).invoke(opts);
            // Element 0 is read and discarded, so only element 1 reaches state.
            RT.nth(init_result, 0);
            state = RT.nth(init_result, 1);
        } else {
            throw new UnsupportedOperationException("jaq.services.deferred/-init not defined");
        }
    }

    public boolean equals(Object other) {
        Var v = equalsVar;
        Object f = v.isBound() ? v.get() : null;
        // The function must return a Boolean, or the cast throws ClassCastException.
        return f != null ?
            ((Boolean) ((IFn) f).invoke(this, other)).booleanValue() : super.equals(other);
    }

    public String toString() {
        Var v = toStringVar;
        Object f = v.isBound() ? v.get() : null;
        return f != null ? ((String) ((IFn) f).invoke(this)) : super.toString();
    }

    public int hashCode() {
        Var v = hashCodeVar;
        Object f = v.isBound() ? v.get() : null;
        // Any Number is accepted and narrowed with intValue.
        return (f != null) ?
            ((Number) ((IFn) f).invoke(this)).intValue() : super.hashCode();
    }

    public Object clone() {
        try {
            Var v = cloneVar;
            Object f = v.isBound() ? v.get() : null;
            return (f != null) ? ((IFn) f).invoke(this) : super.clone();
        } catch (Throwable t) {
            // sneakyThrow lets checked throwables escape although clone declares none.
            throw sneakyThrow(t);
        }
    }

    public void run() {
        Var v = runVar;
        Object f = v.isBound() ? v.get() : null;
        if (f != null) {
            ((IFn) f).invoke(this);
        } else {
            throw new UnsupportedOperationException("run (jaq.services.deferred/-run not defined?)");
        }
    }

	static {
		try {
			// Runs once at class load, before any instance exists, so the Vars can be bound before
			// the constructor reads them.
			Util.loadWithClass("/jaq/services/deferred", Defer.class);
		} catch (Exception e) {
			throw sneakyThrow(e);
		}
	}

	public static void main(String[] args) {
		Var v = mainVar;
		Object f = v.isBound() ? v.get() : null;
        // Each command-line argument becomes a separate argument to -main.
        if (f != null) {
            ((IFn) f).applyTo(RT.seq(args));
        } else {
            throw new UnsupportedOperationException("jaq.services.deferred/-main not defined");
        }

	}

    // Rethrows any throwable, including checked ones, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable leaves unchanged.
        throw (T) thrown;
    }
}
