/*
 * Creates a Compose snapshot-backed MutableIntState holding the given starting value.
 */
package unnamed;

import androidx.compose.runtime.ActualAndroid_androidKt;

public abstract class IntStateFactory
{
    public static final androidx.compose.runtime.MutableIntState createIntState(final int value) {
        return ActualAndroid_androidKt.createSnapshotMutableIntState(value);
    }
}
