package coroutines.runtime;

import Z1.Q_2;
import Z1.U_2;

/**
 * Process-wide singleton holding at most one event loop per thread.
 */
public final class ThreadLocalEventLoop {
    public static final ThreadLocalEventLoop INSTANCE = new ThreadLocalEventLoop();
    private static final ThreadLocal threadLocal = b2.D_2.a(new b2.y_2("ThreadLocalEventLoop"));

    private ThreadLocalEventLoop() {}

    // Returns this thread's event loop, creating it on first use.
    public final Q_2 getEventLoop() {
        ThreadLocal local = threadLocal;
        Q_2 current = (Q_2)local.get();
        Q_2 eventLoop = current;
        if (current == null) {
            eventLoop = U_2.a();
            local.set(eventLoop);
        }

        return eventLoop;
    }

    /**
     * After clearing, the next getEventLoop on this thread creates a new loop.
     */
    public final void resetEventLoop() {
        threadLocal.set(null);
    }

    /**
     * Replaces only this thread's loop. Passing null acts like resetEventLoop.
     */
    public final void setEventLoop(Q_2 eventLoop) {
        threadLocal.set(eventLoop);
    }
}
