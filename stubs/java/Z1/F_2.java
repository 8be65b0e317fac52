// Stand-in (stubs/): a plain replacement for a shrunk Kotlin runtime type that only coroutines.runtime uses; no served package has it.
package Z1;

public final class F_2 {
    private F_2() {
    }

    /** The simple class name of a value, for debug strings. */
    public static String a(Object value) {
        return value.getClass().getSimpleName();
    }
}
