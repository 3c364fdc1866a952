/*
 * A Kotlin reflective property that is also a one-argument function and gives its delegate for a
 * receiver.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface DelegatingProperty extends kotlin.reflect.KProperty, Function1 {
    Object getDelegate(Object receiver);

    DelegatingProperty.Getter getGetter();

    interface Getter extends kotlin.reflect.KProperty.Getter, Function1 {
    }
}
