/*
 * A Job that can also report a java.util.concurrent CancellationException describing its
 * cancellation.
 */
package coroutines.runtime;

import kotlinx.coroutines.Job;

import java.util.concurrent.CancellationException;

public interface CancellableJob extends Job {
	CancellationException getCancellationException();
}
