// Stand-in (stubs/): a plain replacement for a shrunk Kotlin runtime type that only coroutines.runtime uses; no served package has it.
package K1;

/** The empty context. */
public final class h_2 implements g_2 {
    public static final h_2 l = new h_2();

    private h_2() {
    }

    public g_2 V(g_2 context) {
        return context;
    }

    public g_2.b_2 d(g_2.c_2 key) {
        return null;
    }

    public g_2 v(g_2.c_2 key) {
        return this;
    }

    public Object P(Object initial, R1.p_2 operation) {
        return initial;
    }
}
