// Stand-in (stubs/): a plain replacement for a shrunk Kotlin runtime type that only coroutines.runtime uses; no served package has it.
package Z1;

/** A handler of uncaught coroutine exceptions. */
public interface j_2 {
}
