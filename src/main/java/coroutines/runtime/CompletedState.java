/*
 * Holds the final state of a cancellable continuation: the result, an optional cancellation
 * callback, an idempotent-resume token, and the cause when the continuation was cancelled. Every
 * constructor and copy method takes a cancel handler but never stores it. As a result, toString
 * prints it as null and equals and hashCode ignore it. The mask constructor and copy$default let
 * callers leave arguments out by setting bits: 1 for result, 2 for handler, 4 for onCancellation,
 * 8 for idempotentResume and 16 for cancelCause.
 */
package coroutines.runtime;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancelHandler;
import kotlinx.coroutines.CancellableContinuationImpl;

final class CompletedState {
   public final Object result;
   public final Function1 onCancellation;
   public final Object idempotentResume;
   public final Throwable cancelCause;

   // The cancel handler is accepted but not retained.
   public CompletedState(Object result, CancelHandler cancelHandler, Function1 onCancellation, Object idempotentResume, Throwable cancelCause) {
      this.result = result;
      this.onCancellation = onCancellation;
      this.idempotentResume = idempotentResume;
      this.cancelCause = cancelCause;
   }

   // Arguments whose bit is set in mask fall back to null.
   public CompletedState(Object result, CancelHandler cancelHandler, Function1 onCancellation, Object idempotentResume, Throwable cancelCause, int mask, DefaultConstructorMarker marker) {
      // For example, mask 6 sets the handler and onCancellation to null and keeps the other three
      // arguments as given.
      this(result, (mask & 2) != 0 ? null : cancelHandler, (mask & 4) != 0 ? null : onCancellation, (mask & 8) != 0 ? null : idempotentResume, (mask & 16) != 0 ? null : cancelCause);
   }

   // Arguments whose bit is set in mask are taken from the given state; the cancel handler becomes null.
   public static CompletedState copy$default(CompletedState state, Object result, CancelHandler cancelHandler, Function1 onCancellation, Object idempotentResume, Throwable cancelCause, int mask, Object marker) {
      if ((mask & 1) != 0) {
         result = state.result;
      }

      if ((mask & 2) != 0) {
         cancelHandler = null;
      }

      if ((mask & 4) != 0) {
         onCancellation = state.onCancellation;
      }

      if ((mask & 8) != 0) {
         idempotentResume = state.idempotentResume;
      }

      if ((mask & 16) != 0) {
         cancelCause = state.cancelCause;
      }

      // For example, mask 15 keeps result, onCancellation and idempotentResume from state and uses
      // the given cancelCause. This produces a cancelled copy of an otherwise unchanged state.
      return state.copy(result, cancelHandler, onCancellation, idempotentResume, cancelCause);
   }

   public final CompletedState copy(Object result, CancelHandler cancelHandler, Function1 onCancellation, Object idempotentResume, Throwable cancelCause) {
      return new CompletedState(result, cancelHandler, onCancellation, idempotentResume, cancelCause);
   }

   /**
    * A state counts as cancelled exactly when a cause is present, whatever the result is.
    */
   public final boolean isCancelled() {
      return this.cancelCause != null;
   }

   /**
    * Does nothing when there is no callback. Otherwise the continuation runs the callback with the
    * given cause.
    */
   public final void callCancelHandler(CancellableContinuationImpl cont, Throwable cause) {
      if (onCancellation != null) {
         cont.callOnCancellation(onCancellation, cause);
      }

   }

   public String toString() {
      return "CompletedContinuation(result=" + this.result + ", cancelHandler=" + null + ", onCancellation=" + this.onCancellation + ", idempotentResume=" + this.idempotentResume + ", cancelCause=" + this.cancelCause + ")";
   }

   /**
    * Uses the usual multiplier 31 over the four stored fields. The result is multiplied by 961,
    * which is 31 squared, to leave room for the handler's slot. If result hashes to 1 and every
    * other field is null, the hash is 923521.
    */
   public int hashCode() {
      // The absent cancel handler contributes zero to the hash.
      int hash = (result != null ? result.hashCode() : 0) * 961;
      hash = (hash + (onCancellation != null ? onCancellation.hashCode() : 0)) * 31;
      hash = (hash + (idempotentResume != null ? idempotentResume.hashCode() : 0)) * 31;
      return hash + (cancelCause != null ? cancelCause.hashCode() : 0);
   }

   public boolean equals(Object other) {
      // Two states are equal when they are the same instance, or when all four stored fields match
      // under null-safe equality.
      if (this != other) {
         if (other instanceof CompletedState) {
            CompletedState state = (CompletedState)other;
            // The cancel handler is never stored, so it is not compared.
            if (!Intrinsics.areEqual(this.result, state.result) || !Intrinsics.areEqual(this.onCancellation, state.onCancellation) || !Intrinsics.areEqual(this.idempotentResume, state.idempotentResume) || !Intrinsics.areEqual(this.cancelCause, state.cancelCause)) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }
}
