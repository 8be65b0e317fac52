// Stand-in (stubs/): a plain replacement for a shrunk Kotlin runtime type that only coroutines.runtime uses; no served package has it.
package K1;

/** A coroutine context: a set of elements indexed by key. */
public interface g_2 {
    g_2 V(g_2 context);

    b_2 d(c_2 key);

    g_2 v(c_2 key);

    Object P(Object initial, R1.p_2 operation);

    interface c_2 {
    }

    interface b_2 extends g_2 {
        c_2 getKey();

        /** The default behaviour of a single element. */
        final class a_2 {
            private a_2() {
            }

            public static Object a(b_2 element, Object initial, R1.p_2 operation) {
                return operation.f(initial, element);
            }

            public static b_2 b(b_2 element, c_2 key) {
                return element.getKey().equals(key) ? element : null;
            }

            public static g_2 c(b_2 element, c_2 key) {
                return element.getKey().equals(key) ? h_2.l : element;
            }

            public static g_2 d(b_2 element, g_2 context) {
                if (context == h_2.l) {
                    return element;
                }
                if (context instanceof b_2 && ((b_2) context).getKey().equals(element.getKey())) {
                    return context;
                }
                throw new UnsupportedOperationException("this stand-in holds one element per context");
            }
        }
    }
}
