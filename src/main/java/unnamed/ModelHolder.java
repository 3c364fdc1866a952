package unnamed;

public interface ModelHolder {
    /**
     * Returns the held model.
     */
    Model getModel();
}
