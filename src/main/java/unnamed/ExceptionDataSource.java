package unnamed;

import com.facebook.datasource.AbstractDataSource;

public class ExceptionDataSource<T> extends AbstractDataSource<T>
{
    public ExceptionDataSource()
    {
        super();
    }

    /**
     * Each call returns a new instance typed by the caller.
     */
    public static <T> ExceptionDataSource<T> create()
    {
        return new ExceptionDataSource<T>();
    }

    @Override
    public boolean o(Throwable throwable)
    {
        // The throwable passes through NullChecks.requireNonNull before it reaches the superclass.
        return super.o(NullChecks.requireNonNull(throwable));
    }
}
