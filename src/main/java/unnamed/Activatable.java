/*
 * Reports whether the object is active and exposes its subscription handle.
 */
package unnamed;

public interface Activatable {

    boolean isActive();

    SubscriptionHandle getSubscription();
}
