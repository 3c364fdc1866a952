/*
 * Pairs an EventBus with an arbitrary value; neither can change after construction.
 */
package unnamed;

public final class TaggedValue2 {
    public final org.greenrobot.eventbus.EventBus owner;
    public final Object value;

    public TaggedValue2(org.greenrobot.eventbus.EventBus owner, Object obj) {
        this.owner = owner;
        this.value = obj;
    }
}
