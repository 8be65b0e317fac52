// Stand-in (stubs/): a plain replacement for a shrunk Kotlin coroutines helper that only coroutines.runtime uses; the coroutines library on the class path has no such function.
package b2;

import kotlinx.coroutines.internal.Symbol;

public final class D_2 {
    private D_2() {
    }

    /** A new thread-local, named for debugging. */
    public static ThreadLocal a(Symbol name) {
        return new ThreadLocal();
    }
}
