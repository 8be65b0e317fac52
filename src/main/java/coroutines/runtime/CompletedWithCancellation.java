package coroutines.runtime;

/**
 * A successful result paired with a callback that travels with it.
 */
public final class CompletedWithCancellation {
   public final Object result;
   public final R1.l_2 onCancellation;

   public CompletedWithCancellation(Object result, R1.l_2 onCancellation) {
      this.result = result;
      this.onCancellation = onCancellation;
   }

   public String toString() {
      return "CompletedWithCancellation(result=" + this.result + ", onCancellation=" + this.onCancellation + ")";
   }

   public int hashCode() {
      Object result = this.result;
      int hash = (result != null ? result.hashCode() : 0) * 31;
      // Requires a non-null onCancellation, or this throws NullPointerException, although equals
      // accepts null. toCompletionState only builds this with a callback.
      return hash + this.onCancellation.hashCode();
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof CompletedWithCancellation) {
            CompletedWithCancellation state = (CompletedWithCancellation)other;
            if (!S1.k_2.a(this.result, state.result) || !S1.k_2.a(this.onCancellation, state.onCancellation)) {
               return false;
            }
         } else {
            return false;
         }
      }

      return true;
   }
}
