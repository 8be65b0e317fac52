// Stand-in (stubs/): a plain replacement for a shrunk Kotlin runtime type that only coroutines.runtime uses; no served package has it.
package R1;

/** A function of one argument. */
public interface l_2 {
}
