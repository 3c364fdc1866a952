package unnamed;

/** The outcome of a data-deletion request sent to the server: a null exception is success. */
public interface OnDeleteRequestListener {
    void onError(Exception e);
}
