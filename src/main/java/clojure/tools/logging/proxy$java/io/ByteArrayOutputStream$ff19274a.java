/*
 * Extends ByteArrayOutputStream so that each overridden method can be replaced at run time by a
 * function stored in a persistent map keyed by method name. Each override looks its name up in
 * __clojureFnMap. If a function is found, it is invoked with this followed by the method's own
 * arguments; otherwise the ByteArrayOutputStream behavior runs. Overloads share one key, so the
 * function under "write" receives (this, int), (this, byte[]) or (this, byte[], off, len)
 * depending on the overload called.
 */
package clojure.tools.logging.proxy$java.io;

import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IProxy;
import clojure.lang.RT;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;

public class ByteArrayOutputStream$ff19274a extends ByteArrayOutputStream implements IProxy {
    /**
     * Volatile so a map installed or replaced on one thread is seen by calls on other threads;
     * null means no overrides, and every lookup treats null as an empty map.
     */
    private volatile IPersistentMap __clojureFnMap;

    public ByteArrayOutputStream$ff19274a() {
    }

    public ByteArrayOutputStream$ff19274a(int size) {
        super(size);
    }

    public void __initClojureFnMappings(IPersistentMap iPersistentMap) {
        this.__clojureFnMap = iPersistentMap;
    }

    /**
     * cons with a map argument merges that map's entries into the current map, so a new function
     * for an existing name replaces the old one. The current map must be non-null, so
     * __initClojureFnMappings has to run first.
     */
    public void __updateClojureFnMappings(IPersistentMap iPersistentMap) {
        this.__clojureFnMap = (IPersistentMap) this.__clojureFnMap.cons(iPersistentMap);
    }

    public IPersistentMap __getClojureFnMappings() {
        return this.__clojureFnMap;
    }

    /**
     * Any Throwable, including a checked IOException from the mapped function, is passed to
     * rethrow unchanged even though this override declares no exceptions.
     */
    public void flush() {
        try {
            IPersistentMap iPersistentMap = this.__clojureFnMap;
            Object obj = iPersistentMap != null ? iPersistentMap.valAt("flush") : null;
            if (obj == null) {
                super.flush();
            } else {
                ((IFn) obj).invoke(this);
            }
        } catch (Throwable th) {
            // rethrow always throws, so this throw statement never executes; it only lets the
            // catch block end in a throw.
            throw rethrow(th);
        }
    }

    public String toString(String str) {
        try {
            IPersistentMap iPersistentMap = this.__clojureFnMap;
            Object obj = iPersistentMap != null ? iPersistentMap.valAt("toString") : null;
            return obj == null ? super.toString(str) : (String) ((IFn) obj).invoke(this, str);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public void reset() {
        // RT.get returns null for a null map, so this shorter lookup behaves like the explicit
        // null checks in flush and clone.
        IFn iFn = (IFn) RT.get(this.__clojureFnMap, "reset");
        if (iFn == null) {
            super.reset();
        } else {
            iFn.invoke(this);
        }
    }

    public Object clone() {
        try {
            IPersistentMap iPersistentMap = this.__clojureFnMap;
            Object obj = iPersistentMap != null ? iPersistentMap.valAt("clone") : null;
            // The checked CloneNotSupportedException that Object.clone declares is passed on
            // through rethrow without a throws clause.
            return obj == null ? super.clone() : ((IFn) obj).invoke(this);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public boolean equals(Object obj) {
        Object obj2 = RT.get(this.__clojureFnMap, "equals");
        // The mapped function's result is unboxed as a Boolean, so it must return true or false.
        return obj2 == null ? super.equals(obj) : ((Boolean) ((IFn) obj2).invoke(this, obj)).booleanValue();
    }

    public byte[] toByteArray() {
        IFn iFn = (IFn) RT.get(this.__clojureFnMap, "toByteArray");
        return iFn == null ? super.toByteArray() : (byte[]) iFn.invoke(this);
    }

    public int hashCode() {
        IFn iFn = (IFn) RT.get(this.__clojureFnMap, "hashCode");
        // Any Number result is narrowed with intValue; for example, a function returning the Long
        // 4294967297 gives the hash code 1.
        return iFn == null ? super.hashCode() : ((Number) iFn.invoke(this)).intValue();
    }

    public void writeTo(OutputStream outputStream) {
        try {
            IPersistentMap iPersistentMap = this.__clojureFnMap;
            Object obj = iPersistentMap != null ? iPersistentMap.valAt("writeTo") : null;
            if (obj == null) {
                super.writeTo(outputStream);
            } else {
                ((IFn) obj).invoke(this, outputStream);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public void write(int i) {
        IFn iFn = (IFn) RT.get(this.__clojureFnMap, "write");
        if (iFn == null) {
            super.write(i);
        } else {
            iFn.invoke(this, Integer.valueOf(i));
        }
    }

    public String toString(int i) {
        Object obj = RT.get(this.__clojureFnMap, "toString");
        return obj == null ? super.toString(i) : (String) ((IFn) obj).invoke(this, Integer.valueOf(i));
    }

    public String toString() {
        IFn iFn = (IFn) RT.get(this.__clojureFnMap, "toString");
        return iFn == null ? super.toString() : (String) iFn.invoke(this);
    }

    public int size() {
        IFn iFn = (IFn) RT.get(this.__clojureFnMap, "size");
        return iFn == null ? super.size() : ((Number) iFn.invoke(this)).intValue();
    }

    public void close() {
        try {
            IPersistentMap iPersistentMap = this.__clojureFnMap;
            Object obj = iPersistentMap != null ? iPersistentMap.valAt("close") : null;
            if (obj == null) {
                super.close();
            } else {
                ((IFn) obj).invoke(this);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Shares the "write" key with write(int) and write(byte[], int, int), so one mapped function
     * must accept all three argument shapes.
     */
    public void write(byte[] bArr) {
        try {
            IPersistentMap iPersistentMap = this.__clojureFnMap;
            Object obj = iPersistentMap != null ? iPersistentMap.valAt("write") : null;
            if (obj == null) {
                super.write(bArr);
            } else {
                ((IFn) obj).invoke(this, bArr);
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public void write(byte[] bArr, int off, int len) {
        IFn iFn = (IFn) RT.get(this.__clojureFnMap, "write");
        if (iFn == null) {
            super.write(bArr, off, len);
        } else {
            // off and len are boxed and passed as given; bounds are checked only on the fallback
            // path through super.write.
            iFn.invoke(this, bArr, Integer.valueOf(off), Integer.valueOf(len));
        }
    }

    // Rethrows any throwable without it having to be declared by the caller.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // At each call site T is inferred as RuntimeException, which removes the need for a throws
        // clause; the cast is unchecked, and th itself is thrown.
        throw (T) th;
    }
}
