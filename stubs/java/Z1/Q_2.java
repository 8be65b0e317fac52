// Stand-in (stubs/): a plain replacement for a shrunk Kotlin runtime type that only coroutines.runtime uses; no served package has it.
package Z1;

/** An event loop of one thread. */
public class Q_2 {
}
