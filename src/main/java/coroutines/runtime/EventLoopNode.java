/*
 * Abstract subtype of b2.x_2, used as the return type of the frame-lookup helpers in
 * CoroutineContextsKt.
 */
package coroutines.runtime;

public abstract class EventLoopNode extends b2.x_2 {
}
