// Stand-in (stubs/): a plain replacement for a shrunk Kotlin runtime type that only coroutines.runtime uses; no served package has it.
package Z1;

/** A coroutine scope; g() is its context. */
public interface B_2 {
    K1.g_2 g();
}
