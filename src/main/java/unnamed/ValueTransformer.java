/*
 * Converts a nullable input to an output, with a nullable default.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface ValueTransformer {
	@Nullable
	Object getDefault();

	@Nullable
	Object transform(@Nullable Object input);
}
