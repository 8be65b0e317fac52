// Stand-in (stubs/): a plain replacement for a shrunk Kotlin runtime type that only coroutines.runtime uses; no served package has it.
package K1;

/** A continuation. */
public interface d_2 {
}
