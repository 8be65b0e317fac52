/*
 * Context element that is its own key, so context.get(SingletonElement.INSTANCE) finds it.
 * INSTANCE is its only instance. plus, get, minusKey and fold all delegate to the standard Element
 * defaults.
 */
package coroutines.runtime;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

final class SingletonElement implements CoroutineContext.Element, CoroutineContext.Key {
   public static final SingletonElement INSTANCE = new SingletonElement();

   private SingletonElement() {}

   public CoroutineContext plus(CoroutineContext context) {
      return CoroutineContext.Element.DefaultImpls.plus(this, context);
   }

   public CoroutineContext.Element get(CoroutineContext.Key key) {
      return CoroutineContext.Element.DefaultImpls.get(this, key);
   }

   public CoroutineContext minusKey(CoroutineContext.Key key) {
      return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
   }

   /**
    * Returning itself makes the element and its key one object, so a get with INSTANCE matches
    * only this element.
    */
   public CoroutineContext.Key getKey() {
      return this;
   }

   public Object fold(Object initial, Function2 operation) {
      return CoroutineContext.Element.DefaultImpls.fold(this, initial, operation);
   }
}
