// Stand-in (stubs/): a plain replacement for a shrunk Kotlin runtime type that only coroutines.runtime uses; no served package has it.
package S1;

/** Marks the synthetic constructors that take a default-argument mask. */
public final class g_2 {
    private g_2() {
    }
}
