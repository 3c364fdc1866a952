package unnamed;

/** Gives the id of a new analytics store (the analytics settings' storage). */
public interface Storage {
    String getUuid();
}
