/*
 * Fold step for a coroutine context. It ignores each element and passes the accumulated boolean
 * through unchanged.
 */
package coroutines.runtime;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class ContainsElementFold extends Lambda implements Function2 {
   public static final ContainsElementFold INSTANCE = new ContainsElementFold();

   ContainsElementFold() {
      super(2);
   }

   /**
    * Because the accumulator is returned as is, a fold that starts from false ends with false for
    * any context.
    */
   public final Boolean combine(boolean containsElement, CoroutineContext.Element element) {
      return containsElement;
   }

   @Override
   public Object invoke(Object containsElement, Object element) {
      return combine((Boolean) containsElement, (CoroutineContext.Element) element);
   }
}
