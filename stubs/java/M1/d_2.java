// Stand-in (stubs/): a plain replacement for a shrunk Kotlin runtime type that only coroutines.runtime uses; no served package has it.
package M1;

/** A stack frame of a coroutine; e() is the caller's frame, or null. */
public interface d_2 {
    d_2 e();
}
