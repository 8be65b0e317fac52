// Stand-in (stubs/): a plain replacement for a shrunk Kotlin runtime type that only coroutines.runtime uses; no served package has it.
package K1;

/** An element that keeps the key it is given. */
public abstract class a_2 implements g_2.b_2 {
    private final g_2.c_2 key;

    public a_2(g_2.c_2 key) {
        this.key = key;
    }

    public g_2.c_2 getKey() {
        return key;
    }

    public g_2 V(g_2 context) {
        return g_2.b_2.a_2.d(this, context);
    }

    public g_2.b_2 d(g_2.c_2 key) {
        return g_2.b_2.a_2.b(this, key);
    }

    public g_2 v(g_2.c_2 key) {
        return g_2.b_2.a_2.c(this, key);
    }

    public Object P(Object initial, R1.p_2 operation) {
        return g_2.b_2.a_2.a(this, initial, operation);
    }
}
