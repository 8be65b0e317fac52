/*
 * Abstract context element built with a null key. The class also exposes one shared DispatcherKey
 * instance as Key.
 */
package coroutines.runtime;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class DispatcherBase extends AbstractCoroutineContextElement {
   public static final class DispatcherKey implements CoroutineContext.Key {
      private DispatcherKey() {
      }

      /**
       * Lets the static Key be created through a public constructor while the no-argument one
       * stays private. The marker is ignored.
       */
      public DispatcherKey(DefaultConstructorMarker marker) {
         this();
      }
   }

   public static final DispatcherKey Key = new DispatcherKey(null);

   protected DispatcherBase() {
      super(null);
   }
}
