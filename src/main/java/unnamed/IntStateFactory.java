package unnamed;

import androidx.compose.runtime.ActualAndroid_androidKt;

public abstract class IntStateFactory
{
    /**
     * Only passes the initial value through to ActualAndroid_androidKt.b.
     */
    public static final IntStateHolder createIntState(final int value) {
        return ActualAndroid_androidKt.b(value);
    }
}
