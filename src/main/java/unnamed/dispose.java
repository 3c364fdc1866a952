package unnamed;

/**
 * Single-method interface with a no-argument dispose call returning nothing.
 */
public interface dispose {

    void dispose();
}
