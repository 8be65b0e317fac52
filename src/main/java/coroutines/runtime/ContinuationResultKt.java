/*
 * Turns a continuation's resume value into the object stored as its completion state.
 */
package coroutines.runtime;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineExceptionHandler;

public abstract class ContinuationResultKt {
   /**
    * If I1.m_2.b returns a throwable for result, the state is a CompletedExceptionally with that
    * cause; mask 2 sets handled to false. Otherwise the state is the result itself, or the result
    * wrapped in CompletedWithCancellation when a callback is given.
    */
   public static final Object toCompletionState(Object result, Function1 onCancellation) {
      Throwable exception = I1.m_2.b(result);
      return exception == null ? (onCancellation != null ? new CompletedWithCancellation(result, onCancellation) : result) : new CompletedExceptionally(exception, false, 2, null);
   }

   // The cancellation callback defaults to null when bit 1 of mask is set.
   public static Object toCompletionState$default(Object state, Function1 onCancellation, int mask, Object marker) {
      if ((mask & 1) != 0) {
         onCancellation = null;
      }

      return toCompletionState(state, onCancellation);
   }

   /**
    * Same as toCompletionState but never wraps the result in a callback. The exception handler
    * argument is not read.
    */
   public static final Object toCompletionStateNoCancel(Object result, CoroutineExceptionHandler exceptionHandler) {
      Throwable exception = I1.m_2.b(result);
      return exception != null ? new CompletedExceptionally(exception, false, 2, null) : result;
   }
}
