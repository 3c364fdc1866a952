/*
 * Implements ListLifecycle by holding a list that must be supplied through withItems or setItems
 * before getItems is used. start and stop defer to the interface's default implementations.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class SimpleListHolder implements ListLifecycle {
    public ArrayList items;

    public final ListLifecycle withItems(final ArrayList items) {
        Intrinsics.checkNotNullParameter((Object)items, "simpleList");
        this.setItems(items);
        return this;
    }

    public void setItems(final ArrayList items) {
        Intrinsics.checkNotNullParameter((Object)items, "<set-?>");
        this.items = items;
    }

    @Override
    public ArrayList getItems() {
        final ArrayList items = this.items;
        if (items != null) {
            return items;
        }
        // Reading before any list is set throws an uninitialized-property exception, so the null
        // return after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("list");
        return null;
    }

    @Override
    public void start() {
        ListLifecycle.DefaultImpls.start((ListLifecycle)this);
    }

    @Override
    public void stop() {
        ListLifecycle.DefaultImpls.stop((ListLifecycle)this);
    }
}
