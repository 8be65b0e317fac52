// Stand-in (stubs/): a plain replacement for a shrunk Kotlin runtime type that only coroutines.runtime uses; no served package has it.
package S1;

/** A lambda of a given arity. */
public abstract class l_2 {
    private final int arity;

    public l_2(int arity) {
        this.arity = arity;
    }
}
