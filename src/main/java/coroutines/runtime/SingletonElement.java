package coroutines.runtime;

/**
 * This element is its own key, so looking up INSTANCE in a context finds this element.
 */
final class SingletonElement implements K1.g_2.b_2, K1.g_2.c_2 {
   public static final SingletonElement INSTANCE = new SingletonElement();

   private SingletonElement() {}

   public K1.g_2 V(K1.g_2 receiver) {
      return K1.g_2.b_2.a_2.d(this, receiver);
   }

   public K1.g_2.b_2 d(K1.g_2.c_2 receiver) {
      return K1.g_2.b_2.a_2.b(this, receiver);
   }

   public K1.g_2 v(K1.g_2.c_2 receiver) {
      return K1.g_2.b_2.a_2.c(this, receiver);
   }

   public K1.g_2.c_2 getKey() {
      return this;
   }

   public Object P(Object initial, R1.p_2 operation) {
      return K1.g_2.b_2.a_2.a(this, initial, operation);
   }
}
