/*
 * Three result states: Pending holds one RoundRect, Loaded holds a Path2 of source items, Failed
 * holds a Rect2 error. Each subclass compares and hashes by its single constructor value, so two
 * states of the same kind with equal values are equal. The constructor taking the marker argument
 * only chains to the no-argument one.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ResultState {
    public ResultState() {
    }

    public /* synthetic */ ResultState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public static final class Failed extends ResultState {
        public final Rect2 error;

        public Failed(Rect2 error) {
            super(null);
            this.error = error;
        }

        public final Rect2 getError() {
            return this.error;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // instanceof is false for null, so comparing with null gives false rather than
            // throwing.
            if (!(obj instanceof Failed)) {
                return false;
            }
            // areEqual treats two null errors as equal, but hashCode calls error.hashCode(), so it
            // needs a non-null error.
            if (!Intrinsics.areEqual(this.error, ((Failed) obj).error)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.error.hashCode();
        }
    }

    public static final class Loaded extends ResultState {
        public final Path2 sourceItems;

        public Loaded(Path2 sourceItems) {
            super(null);
            this.sourceItems = sourceItems;
        }

        public final Path2 getSourceItems() {
            return this.sourceItems;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Loaded)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.sourceItems, ((Loaded) obj).sourceItems)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return this.sourceItems.hashCode();
        }
    }

    public static final class Pending extends ResultState {
        public final RoundRect item;

        public final Path2 items;

        public Pending(RoundRect item) {
            super(null);
            Path2 path;
            this.item = item;
            // An item that RoundRectUtils reports as empty gives a null items path; otherwise a
            // new path holds just this item.
            if (RoundRectUtils.isEmpty(item)) {
                path = null;
            } else {
                path = PathFactory.create();
                path.add(item);
            }
            this.items = path;
        }

        public final RoundRect getItem() {
            return this.item;
        }

        public final Path2 getItems() {
            return this.items;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Pending)) {
                return false;
            }
            // Only item is compared; items is derived from it, so comparing it again would add
            // nothing.
            if (!Intrinsics.areEqual(this.item, ((Pending) obj).item)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Hashes item alone, matching what equals compares.
            return this.item.hashCode();
        }
    }
}
