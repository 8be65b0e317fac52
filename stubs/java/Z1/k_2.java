// Stand-in (stubs/): a plain replacement for a shrunk Kotlin runtime type that only coroutines.runtime uses; no served package has it.
package Z1;

/** A cancellable continuation; k hands a cancellation callback its cause. */
public abstract class k_2 {
    public abstract void k(R1.l_2 onCancellation, Throwable cause);
}
