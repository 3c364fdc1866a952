package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/**
 * ImageFetcher is an interface for implementations that fetch images.
 */
public interface ImageFetcher {

  /** Receives the outcome of a fetch. */
  public interface Callback {
    void onFinished();

    void onFailure(Throwable throwable);

    /**
     * Declared to throw IOException, so any caller of onStreamReady must handle or pass on that
     * exception.
     */
    void onStreamReady(InputStream stream, int quality) throws IOException;
  }

  /** Create an ImageFetchRequest. */
  ImageFetchRequest createRequest(
      ProgressCallback progressCallback, lw4 context);

  void setPriority(ImageFetchRequest request, int priority);

  boolean isCached(ImageFetchRequest request);

  /** Submits an image fetch request. */
  void fetch(ImageFetchRequest request, Callback callback);

  /**
   * The map is raw, so callers get no type checks on its keys or values.
   */
  Map getMetadata(ImageFetchRequest request, int responseByteCount);
}
