package coroutines.runtime;

import Z1.B_2;
import Z1.N_2;

public abstract class CoroutineContextsKt {
   private static final K1.g_2 foldContexts(K1.g_2 $this$foldCopies, K1.g_2 plus, boolean isNewCoroutine) {
      boolean hasElement = hasContextElement($this$foldCopies);
      boolean plusHasElement = hasContextElement(plus);
      // When neither side holds a matching element, the contexts are combined directly.
      if (!hasElement && !plusHasElement) {
         return $this$foldCopies.V(plus);
      } else {
         S1.q_2 folded = new S1.q_2();
         folded.l = plus;
         K1.h_2 empty = K1.h_2.l;

         // Adds each element of the folded context to the accumulator.
         final class AppendElement extends S1.l_2 implements R1.p_2 {
            AppendElement() {
               super(2);
            }

            public final K1.g_2 combine(K1.g_2 acc, K1.g_2.b_2 element) {
               return acc.V(element);
            }

            @Override
            public Object f(Object acc, Object element) {
               return combine((K1.g_2) acc, (K1.g_2.b_2) element);
            }
         }

         // Rebuilds the receiver element by element on the empty context. The plus part is added
         // after it.
         K1.g_2 combined = (K1.g_2) $this$foldCopies.P(empty, new AppendElement());
         if (plusHasElement) {
            // Only a plus that holds such an element is refolded before being appended.
            folded.l = ((K1.g_2)folded.l).P(empty, CoroutineContextPlus.INSTANCE);
         }

         // The plus context is always combined last.
         combined = combined.V((K1.g_2)folded.l);
         return combined;
      }
   }

   private static final boolean hasContextElement(K1.g_2 $this$hasContextElement) {
	   // The fold starts from false. ContainsElementFold only passes the accumulator along.
	   Boolean result = (Boolean) $this$hasContextElement.P(false, ContainsElementFold.INSTANCE);
      return result;
   }

   public static final String getCoroutineNameOrNull(K1.g_2 $this$coroutineName) {
      return null;
   }

   public static final K1.g_2 newCoroutineContext(B_2 receiver, K1.g_2 context) {
      K1.g_2 combined = foldContexts(receiver.g(), context, true);
      // Adds N_2.a() only when combined is not already N_2.a() and holds no K1.e_2.a_5 element.
      K1.g_2 newContext = combined != N_2.a() && combined.d(K1.e_2.a_5) == null ? combined.V(N_2.a()) : combined;

	  return newContext;
   }

   // Walks up the caller frames; no frame is ever reported.
   public static final EventLoopNode findNearestEventLoopFrame(M1.d_2 frame) {
      M1.d_2 current = frame;

      do {
         // Requires the frame chain to end in null. A cyclic chain would loop forever.
         current = current.e();
      } while (current != null);

      return null;
   }

   /**
    * Returns null for every input. The frame walk runs only when the context holds
    * SingletonElement.
    */
   public static final EventLoopNode maybeUpdateUndispatched(K1.d_2 $this$maybeUpdateUndispatched, K1.g_2 context, Object pendingUndispatched) {
      if (!($this$maybeUpdateUndispatched instanceof M1.d_2)) {
         return null;
      }

      if (context.d(SingletonElement.INSTANCE) != null) {
         findNearestEventLoopFrame((M1.d_2)$this$maybeUpdateUndispatched);
      }

      return null;
   }
}
