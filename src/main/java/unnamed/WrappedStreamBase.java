package unnamed;

public abstract class WrappedStreamBase extends AbstractStream {
    /**
     * The client stream being wrapped. It is set once at construction.
     */
    public final ClientStream wrapped;

    public WrappedStreamBase(ClientStream clientStream) {
        this.wrapped = clientStream;
    }
}
