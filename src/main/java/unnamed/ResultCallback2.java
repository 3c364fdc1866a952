/*
 * Callback that takes a result code, two Function1 values and a Function4 listener.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface ResultCallback2 {
    void onResult(int code, Function1 oldValue, Function1 newValue, Function4 listener);
}
