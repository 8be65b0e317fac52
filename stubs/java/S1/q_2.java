// Stand-in (stubs/): a plain replacement for a shrunk Kotlin runtime type that only coroutines.runtime uses; no served package has it.
package S1;

/** A mutable reference to one object. */
public final class q_2 {
    public Object l;
}
