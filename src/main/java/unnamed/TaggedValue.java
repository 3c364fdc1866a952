/*
 * Pairs a fixed value with an Easing2 tag that can be reassigned. toPair maps the value through
 * the given function and pairs the result with the current tag.
 */
package unnamed;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function1;

public abstract class TaggedValue {
    public Easing2 tag;
    public final Object value;

    public TaggedValue(Object value, Easing2 tag) {
        this.value = value;
        this.tag = tag;
    }

    public final Easing2 getTag() {
        return this.tag;
    }

    public final Object getValue() {
        return this.value;
    }

    public final Pair toPair(Function1 actionHandler) {
        return TuplesKt.to(actionHandler.invoke(this.value), this.tag);
    }
}
