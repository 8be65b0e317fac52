// Stand-in (stubs/): a plain replacement for a shrunk Kotlin runtime type that only coroutines.runtime uses; no served package has it.
package b2;

/** A node of a lock-free linked list. */
public abstract class n_2 {
}
