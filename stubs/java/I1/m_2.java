// Stand-in (stubs/): a plain replacement for a shrunk Kotlin runtime type that only coroutines.runtime uses; kotlin.Result has
// its exception lookup only under a name Java cannot call (exceptionOrNull-impl).
package I1;

/** A result value; in this stand-in a failed result is the Throwable itself. */
public final class m_2 {
    private m_2() {
    }

    public static Throwable b(Object result) {
        return result instanceof Throwable ? (Throwable) result : null;
    }
}
