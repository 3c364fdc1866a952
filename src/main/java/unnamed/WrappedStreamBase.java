/*
 * Base Maybe that stores the source it wraps for subclasses.
 */
package unnamed;

public abstract class WrappedStreamBase extends io.reactivex.Maybe {
    public final io.reactivex.MaybeSource wrapped;

    public WrappedStreamBase(io.reactivex.MaybeSource clientStream) {
        this.wrapped = clientStream;
    }
}
