package coroutines.runtime;

import Z1.f0_2;

import java.util.concurrent.CancellationException;

public interface CancellableJob extends f0_2 {
	/**
	 * Implementations expose their cancellation as a CancellationException value.
	 */
	CancellationException getCancellationException();
}
