package unnamed;

/** Another name of the bindings' OnClickListener. */
public class ClickCallback extends OnClickListener {
    public interface Listener extends OnClickListener.Listener {
    }

    public ClickCallback(Listener listener, int sourceId) {
        super(listener, sourceId);
    }
}
