package coroutines.runtime;

import Z1.j_2;

public abstract class ContinuationResultKt {
   public static final Object toCompletionState(Object $this$toCompletionState, R1.l_2 onCancellation) {
      Throwable exception = I1.m_2.b($this$toCompletionState);
      // A failure becomes CompletedExceptionally with handled false, because mask 2 forces false.
      // A success stays bare unless a callback must go with it.
      return exception == null ? (onCancellation != null ? new CompletedWithCancellation($this$toCompletionState, onCancellation) : $this$toCompletionState) : new CompletedExceptionally(exception, false, 2, null);
   }

   // The cancellation callback defaults to null when bit 1 of mask is set.
   public static Object toCompletionState$default(Object state, R1.l_2 onCancellation, int mask, Object marker) {
      if ((mask & 1) != 0) {
         onCancellation = null;
      }

      return toCompletionState(state, onCancellation);
   }

   /**
    * Failures become unhandled CompletedExceptionally. Successes are returned unchanged and never
    * wrapped with a callback.
    */
   public static final Object toCompletionStateNoCancel(Object $this$toCompletionStateNoCancel, j_2 exceptionHandler) {
      Throwable exception = I1.m_2.b($this$toCompletionStateNoCancel);
      Object state;
      if (exception != null) {
         state = new CompletedExceptionally(exception, false, 2, null);
      } else {
         state = $this$toCompletionStateNoCancel;
      }

      return state;
   }
}
