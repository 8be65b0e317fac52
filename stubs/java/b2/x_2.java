// Stand-in (stubs/): a plain replacement for a shrunk Kotlin coroutines type that only coroutines.runtime uses; no class of the
// coroutines library on the class path can be EventLoopNode's base as that class is written (with no constructor).
package b2;

/** The base class of EventLoopNode. */
public abstract class x_2 {
}
