package coroutines.runtime;

public abstract class CancelHandler extends b2.n_2 implements R1.l_2 {
	/**
	 * Subclasses define what happens with the throwable passed on cancellation.
	 */
	public abstract void onCancel(Throwable throwable);
}
