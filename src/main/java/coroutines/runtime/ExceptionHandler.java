/*
 * Context element that handles a throwable for a given context. Handling may throw reflective
 * access exceptions. Its key is the single ExceptionHandlerKey instance.
 */
package coroutines.runtime;

import java.lang.reflect.InvocationTargetException;

import kotlin.coroutines.CoroutineContext;

public interface ExceptionHandler extends CoroutineContext.Element {
	final class ExceptionHandlerKey implements CoroutineContext.Key {
		static final ExceptionHandlerKey INSTANCE = new ExceptionHandlerKey();
		private ExceptionHandlerKey() {}
	}
	
	ExceptionHandlerKey key = ExceptionHandlerKey.INSTANCE;
	
	void handleException(CoroutineContext context, Throwable e) throws IllegalAccessException, InvocationTargetException;
}
