package unnamed;

public interface Disposable2 {
    /**
     * Single hook for releasing what an implementation holds.
     */
    void dispose();
}
