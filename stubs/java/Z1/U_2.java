// Stand-in (stubs/): a plain replacement for a shrunk Kotlin runtime type that only coroutines.runtime uses; no served package has it.
package Z1;

public final class U_2 {
    private U_2() {
    }

    /** Creates a new event loop. */
    public static Q_2 a() {
        return new Q_2();
    }
}
