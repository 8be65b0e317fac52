/*
 * Base for cancellation callbacks that are also lock-free list nodes and one-argument functions.
 * Subclasses receive the cause in onCancel.
 */
package coroutines.runtime;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public abstract class CancelHandler extends LockFreeLinkedListNode implements Function1 {
	public abstract void onCancel(Throwable throwable);
}
