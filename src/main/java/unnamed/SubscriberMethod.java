/*
 * Pairs a key with an Owner target and a volatile active flag that starts true. Equality uses key
 * identity plus target.equals; the hash adds the key's hash to the hash of target.methods.
 */
package unnamed;

public final class SubscriberMethod {
    public final Object key;

    public final Owner target;

    public volatile boolean active;

    public SubscriberMethod(Object key, Owner target) {
        this.key = key;
        this.target = target;
        active = true;
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof SubscriberMethod) {
            SubscriberMethod otherMethod = (SubscriberMethod) other;
            return key == otherMethod.key && target.equals(otherMethod.target);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return key.hashCode() + target.methods.hashCode();
    }
}
