package unnamed;

/**
 * Getter and setter pair for an object's image URL string.
 */
public interface HasImageUrl {
    String getImageURL();
    void setImageURL(String str);
}
