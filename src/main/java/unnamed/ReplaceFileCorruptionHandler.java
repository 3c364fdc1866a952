/*
 * Lets a DataStore recover from a CorruptionException by substituting data built by a
 * caller-supplied function.
 */
package unnamed;

import androidx.datastore.core.CorruptionException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles a corruption by returning the data that produceNewData builds from the exception.
 */
public final class ReplaceFileCorruptionHandler implements androidx.datastore.core.CorruptionHandler
{
    public final Function1 produceNewData;

    public ReplaceFileCorruptionHandler(Function1 produceNewData)
    {
        Intrinsics.checkNotNullParameter(produceNewData, "produceNewData");

        this.produceNewData = produceNewData;
    }

    @Override
    public Object handleCorruption(CorruptionException exception, kotlin.coroutines.Continuation continuation)
    {
        // The function gets only the exception and runs right away. The continuation is unused, so
        // this never suspends.
        return produceNewData.invoke(exception);
    }

}
