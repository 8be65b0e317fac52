package coroutines.runtime;

/**
 * Stateless fold step that appends each element to the accumulator. The one shared INSTANCE is
 * enough.
 */
final class CoroutineContextPlus extends S1.l_2 implements R1.p_2 {
   public static final CoroutineContextPlus INSTANCE = new CoroutineContextPlus();

   CoroutineContextPlus() {
      // Arity 2 matches the accumulator and element arguments.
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
