/*
 * Builds the context for a new coroutine from its scope's context and the caller's extra context.
 * The default dispatcher is added when the result holds no interceptor. foldContexts chooses
 * between a plain plus and rebuilding both sides element by element, based on what
 * hasContextElement reports for each side. The remaining helpers walk caller frames or look up
 * SingletonElement, and they return null.
 */
package coroutines.runtime;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

public abstract class CoroutineContextsKt {
   /**
    * If neither side reports an element, the two contexts are simply added. Otherwise context is
    * refolded from empty with AppendElement, plus is refolded only if it reported an element, and
    * the two are then added. Elements of plus replace those with the same key.
    */
   private static final CoroutineContext foldContexts(CoroutineContext context, CoroutineContext plus, boolean isNewCoroutine) {
      boolean hasElement = hasContextElement(context);
      boolean plusHasElement = hasContextElement(plus);
      if (!hasElement && !plusHasElement) {
         return context.plus(plus);
      } else {
         CoroutineContext folded = plus;
         EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;

         // Adds each element of the folded context to the accumulator.
         final class AppendElement extends Lambda implements Function2 {
            AppendElement() {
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

         CoroutineContext combined = (CoroutineContext) context.fold(empty, new AppendElement());
         if (plusHasElement) {
            folded = (CoroutineContext) folded.fold(empty, CoroutineContextPlus.INSTANCE);
         }

         return combined.plus(folded);
      }
   }

   private static final boolean hasContextElement(CoroutineContext context) {
      // Folds from false with ContainsElementFold, so the answer is whatever that fold step
      // produces.
      return (Boolean) context.fold(false, ContainsElementFold.INSTANCE);
   }

   public static final String getCoroutineNameOrNull(CoroutineContext context) {
      return null;
   }

   public static final CoroutineContext newCoroutineContext(CoroutineScope receiver, CoroutineContext context) {
      // The scope's context is passed first, so keys in the given context override the scope's.
      CoroutineContext combined = foldContexts(receiver.getCoroutineContext(), context, true);
      // Adds the default dispatcher only when combined is not already it and holds no interceptor.
      return combined != Dispatchers.getDefault() && combined.get(ContinuationInterceptor.Key) == null ? combined.plus(Dispatchers.getDefault()) : combined;
   }

   // Walks up the caller frames; no frame is ever reported.
   public static final EventLoopNode findNearestEventLoopFrame(CoroutineStackFrame frame) {
      CoroutineStackFrame current = frame;

      do {
         current = current.getCallerFrame();
      } while (current != null);

      return null;
   }

   public static final EventLoopNode maybeUpdateUndispatched(Continuation continuation, CoroutineContext context, Object pendingUndispatched) {
      // Only continuations that are stack frames are inspected; any other kind returns null at
      // once.
      if (!(continuation instanceof CoroutineStackFrame)) {
         return null;
      }

      // The frame walk runs only when SingletonElement is present in the context.
      if (context.get(SingletonElement.INSTANCE) != null) {
         findNearestEventLoopFrame((CoroutineStackFrame)continuation);
      }

      return null;
   }
}
