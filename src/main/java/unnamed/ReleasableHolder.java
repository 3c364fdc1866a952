/*
 * Source of Handles from acquire, each ended by calling its release method.
 */
package unnamed;

public interface ReleasableHolder {

    Handle acquire();

    public interface Handle {

        void release();
    }
}
