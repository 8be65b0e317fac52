package coroutines.runtime;

import java.lang.reflect.InvocationTargetException;

public interface ExceptionHandler extends K1.g_2.b_2 {
	final class ExceptionHandlerKey implements K1.g_2.c_2 {
		static final ExceptionHandlerKey INSTANCE = new ExceptionHandlerKey();
		private ExceptionHandlerKey() {}
	}
	
	/**
	 * Shared key for handler elements. Only the single INSTANCE exists.
	 */
	ExceptionHandlerKey key = ExceptionHandlerKey.INSTANCE;
	
	/**
	 * Reflection exceptions from handling pass to the caller.
	 */
	void handleException(K1.g_2 context, Throwable e) throws IllegalAccessException, InvocationTargetException;
}
