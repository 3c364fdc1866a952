package unnamed;

/**
 * Base type of everything posted on the event bus (RxEventing). Subscribers by class receive
 * events of exactly the class they name.
 */
public abstract class Event {
}
