// Stand-in (stubs/): a plain replacement for a shrunk Kotlin runtime type that only coroutines.runtime uses; no served package has it.
package R1;

/** A function of two arguments. */
public interface p_2 {
    Object f(Object first, Object second);
}
