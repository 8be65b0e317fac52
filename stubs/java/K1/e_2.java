// Stand-in (stubs/): a plain replacement for a shrunk Kotlin runtime type that only coroutines.runtime uses; no served package has it.
package K1;

/** The element that intercepts continuations, under its key a_5. */
public interface e_2 extends g_2.b_2 {
    g_2.c_2 a_5 = new g_2.c_2() {
    };
}
