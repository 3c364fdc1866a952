package unnamed;

/***
 * Helper class to load the native-imagetranscoder library once.
 */
public abstract class NativeImageLoader {
  public static boolean loaded = false;
  /**
   * Synchronized so concurrent callers load the library at most once. If loading throws, loaded
   * stays false and the next call tries again.
   */
  public static synchronized void loadLibrary() {
    if (!loaded) {
      NativeLoader.loadLibrary("native-imagetranscoder");
      loaded = true;
    }
  }
}
