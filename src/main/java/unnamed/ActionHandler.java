package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The name the decompiled callers give a Kotlin (T) -> Unit callback. */
public interface ActionHandler<T> extends Function1<T, Unit> {
}
