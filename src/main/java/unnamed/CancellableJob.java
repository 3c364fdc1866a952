/*
 * Extends the interface it builds on with a getter for a CancellationException.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public interface CancellableJob extends kotlinx.coroutines.m {
	CancellationException getCancellationException();
}
