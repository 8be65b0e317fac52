package coroutines.runtime;

/**
 * Context element with paired hooks. completeResume receives a state obtained earlier.
 */
public interface ThreadContextElement extends K1.g_2.b_2 {
	Object prepareResume(K1.g_2 context);
	void completeResume(K1.g_2 context, Object oldState);
}
