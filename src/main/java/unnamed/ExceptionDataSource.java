/*
 * A data source whose one change is to reject a null failure before recording it, plus a generic
 * factory for new instances.
 */
package unnamed;

import com.facebook.datasource.AbstractDataSource;

public class ExceptionDataSource<T> extends AbstractDataSource<T>
{
    public ExceptionDataSource()
    {
        super();
    }

    /**
     * Lets the element type be inferred where the result is assigned.
     */
    public static <T> ExceptionDataSource<T> create()
    {
        return new ExceptionDataSource<T>();
    }

    @Override
    public boolean setFailure(Throwable throwable)
    {
        // The throwable passes through Preconditions.checkNotNull before it reaches the superclass.
        return super.setFailure(com.facebook.common.internal.Preconditions.checkNotNull(throwable));
    }
}
