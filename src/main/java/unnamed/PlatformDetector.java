package unnamed;

/**
 * Detects whether the code runs on an Android runtime rather than under Robolectric.
 */
public abstract class PlatformDetector {

  /**
   * Both lookups run once, at class initialization. A class that is missing or fails to load
   * yields null instead of an error.
   */
  public static final Class MEMORY_CLASS = getClassfor("libcore.io.Memory");

  public static final boolean IS_ROBOLECTRIC = getClassfor(
      "org.robolectric.Robolectric")!=null;

  public static Class getClassfor(String className) {
    try {
      return Class.forName(className);
    } catch (Throwable ignore) {
      return null;
    }
  }


  public static Class getMemoryClass() {
    return MEMORY_CLASS;
  }


  /**
   * Requires the runtime class to be present and Robolectric to be absent.
   */
  public static boolean isRealDevice() {
    return MEMORY_CLASS != null && !IS_ROBOLECTRIC;
  }
}
