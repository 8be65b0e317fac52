package coroutines.runtime;

final class ContainsElementFold extends S1.l_2 implements R1.p_2 {
   public static final ContainsElementFold INSTANCE = new ContainsElementFold();

   ContainsElementFold() {
      super(2);
   }

   /**
    * Returns the accumulator unchanged. The element never affects the result.
    */
   public final Boolean combine(boolean containsElement, K1.g_2.b_2 element) {
      return containsElement;
   }

   @Override
   public Object f(Object containsElement, Object element) {
      return combine((Boolean) containsElement, (K1.g_2.b_2) element);
   }
}
