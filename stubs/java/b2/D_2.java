// Stand-in (stubs/): a plain replacement for a shrunk Kotlin runtime type that only coroutines.runtime uses; no served package has it.
package b2;

public final class D_2 {
    private D_2() {
    }

    /** A new thread-local, named for debugging. */
    public static ThreadLocal a(y_2 name) {
        return new ThreadLocal();
    }
}
