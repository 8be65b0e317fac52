package coroutines.runtime;

public abstract class DispatcherBase extends K1.a_2 {
   public static final class DispatcherKey implements K1.g_2.c_2 {
      private DispatcherKey() {
      }

      public DispatcherKey(S1.g_2 marker) {
         this();
      }
   }

   /**
    * Shared key for dispatcher elements. The marker argument is ignored.
    */
   public static final DispatcherKey Key = new DispatcherKey(null);

   protected DispatcherBase() {
      super(null);
   }
}
