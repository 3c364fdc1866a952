/*
 * Declares size, stride, a direct-memory flag, quality info and closed state for a closeable
 * image, plus a read-only view.
 */
package unnamed;

import java.io.Closeable;

public interface ImageBuffer extends Closeable, AnimatedMovieView, com.facebook.imagepipeline.image.HasImageMetadata, ExtrasCarrier {
	int getWidth();

	int getHeight();

	int getStride();

	boolean isDirect();

	com.facebook.imagepipeline.image.QualityInfo getQualityInfo();

	boolean isClosed();

	AnimatedMovieView asReadOnly();
}
