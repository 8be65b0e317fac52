/*
 * Keeps one EventLoop per thread in a ThreadLocal obtained from b2.D_2.a. getEventLoop creates and
 * stores a loop on its first call on a thread. resetEventLoop clears the slot so the next get
 * creates a new loop, and setEventLoop installs a given loop. Each thread sees only its own loop.
 */
package coroutines.runtime;

import kotlinx.coroutines.EventLoop;
import kotlinx.coroutines.EventLoopKt;
import kotlinx.coroutines.internal.Symbol;

public final class ThreadLocalEventLoop {
    public static final ThreadLocalEventLoop INSTANCE = new ThreadLocalEventLoop();
    private static final ThreadLocal threadLocal = b2.D_2.a(new Symbol("ThreadLocalEventLoop"));

    private ThreadLocalEventLoop() {}

    // Returns this thread's event loop, creating it on first use.
    public final EventLoop getEventLoop() {
        EventLoop eventLoop = (EventLoop) threadLocal.get();
        if (eventLoop == null) {
            eventLoop = EventLoopKt.createEventLoop();
            threadLocal.set(eventLoop);
        }

        return eventLoop;
    }

    /**
     * After this call, the next getEventLoop on this thread builds a new loop.
     */
    public final void resetEventLoop() {
        threadLocal.set(null);
    }

    /**
     * Passing null has the same effect as resetEventLoop.
     */
    public final void setEventLoop(EventLoop eventLoop) {
        threadLocal.set(eventLoop);
    }
}
