/*
 * Context element with a prepare step for resuming. Whatever prepareResume returns is later passed
 * back to completeResume as oldState.
 */
package coroutines.runtime;

import kotlin.coroutines.CoroutineContext;

public interface ThreadContextElement extends CoroutineContext.Element {
	Object prepareResume(CoroutineContext context);
	void completeResume(CoroutineContext context, Object oldState);
}
