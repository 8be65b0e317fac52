/*
 * Records a completion that ended with a throwable, along with a handled flag stored as a volatile
 * int. Any thread can set the flag exactly once through markHandled.
 */
package coroutines.runtime;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.DebugStringsKt;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class CompletedExceptionally {
   public final Throwable cause;

   /**
    * Reads the volatile field, so a markHandled call made on another thread is visible here.
    */
   public final boolean isHandled() {
      return _handled != 0;
   }

   /**
    * The compare-and-set returns true only for the caller that moves the flag from 0 to 1. Later
    * calls, and calls on objects created already handled, return false.
    */
   public final boolean markHandled() {
      return handledUpdater.compareAndSet(this, 0, 1);
   }

   // The handled flag defaults to false when bit 2 of mask is set.
   public CompletedExceptionally(Throwable cause, boolean handled, int mask, DefaultConstructorMarker marker) {
      this(cause, (mask & 2) != 0 ? false : handled);
   }

   public CompletedExceptionally(Throwable cause, boolean handled) {
      this.cause = cause;
      this._handled = handled ? 1 : 0;
   }

   public String toString() {
      return DebugStringsKt.getClassSimpleName(this) + '[' + this.cause + ']';
   }

   private volatile int _handled;
   /**
    * Bound to the field by its name, so renaming _handled or making it non-volatile makes
    * newUpdater throw when the class loads.
    */
   private static final AtomicIntegerFieldUpdater handledUpdater = AtomicIntegerFieldUpdater.newUpdater(CompletedExceptionally.class, "_handled");
}
