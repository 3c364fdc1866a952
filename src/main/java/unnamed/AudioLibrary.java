package unnamed;

/** The name DeepLinkRouter gives SoundsDataProvider. */
public class AudioLibrary extends SoundsDataProvider {
}
