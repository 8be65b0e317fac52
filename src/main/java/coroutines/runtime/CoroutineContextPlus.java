/*
 * Stateless fold step that rebuilds a coroutine context by adding each element to the accumulator
 * in turn. Its single INSTANCE is shared.
 */
package coroutines.runtime;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class CoroutineContextPlus extends Lambda implements Function2 {
   public static final CoroutineContextPlus INSTANCE = new CoroutineContextPlus();

   CoroutineContextPlus() {
      super(2);
   }

   public final CoroutineContext combine(CoroutineContext acc, CoroutineContext.Element element) {
      return acc.plus(element);
   }

   @Override
   public Object invoke(Object acc, Object element) {
      return combine((CoroutineContext) acc, (CoroutineContext.Element) element);
   }
}
