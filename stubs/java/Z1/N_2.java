// Stand-in (stubs/): a plain replacement for a shrunk Kotlin runtime type that only coroutines.runtime uses; no served package has it.
package Z1;

/** The dispatchers; a() is the default one, an element under the interceptor key. */
public final class N_2 {
    private static final K1.g_2 DEFAULT = new K1.a_2(K1.e_2.a_5) {
    };

    private N_2() {
    }

    public static K1.g_2 a() {
        return DEFAULT;
    }
}
