/*
 * Pairs a result with a cancellation callback and compares the two fields by value.
 */
package coroutines.runtime;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CompletedWithCancellation {
   public final Object result;
   public final Function1 onCancellation;

   public CompletedWithCancellation(Object result, Function1 onCancellation) {
      this.result = result;
      this.onCancellation = onCancellation;
   }

   public String toString() {
      return "CompletedWithCancellation(result=" + this.result + ", onCancellation=" + this.onCancellation + ")";
   }

   /**
    * A null result hashes as 0, but onCancellation is hashed without a null check, so it must be
    * non-null for hashCode to succeed.
    */
   public int hashCode() {
      int hash = (result != null ? result.hashCode() : 0) * 31;
      return hash + this.onCancellation.hashCode();
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof CompletedWithCancellation) {
            CompletedWithCancellation state = (CompletedWithCancellation)other;
            if (!Intrinsics.areEqual(this.result, state.result) || !Intrinsics.areEqual(this.onCancellation, state.onCancellation)) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }
}
