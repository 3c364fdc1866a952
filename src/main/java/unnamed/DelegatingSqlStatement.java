/*
 * Adapts an Android SQLiteProgram to the ValueWriter interface. Each put call binds a value to the
 * given parameter index, which SQLite counts from 1, and close closes the program.
 */
package unnamed;

import android.database.sqlite.SQLiteProgram;
import kotlin.jvm.internal.Intrinsics;

public class DelegatingSqlStatement implements ValueWriter {

    public final SQLiteProgram delegate;

    public DelegatingSqlStatement(SQLiteProgram delegate) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
    }

    @Override
    public void putDouble(int index, double value) {
        this.delegate.bindDouble(index, value);
    }

    @Override
    public void putNull(int index) {
        this.delegate.bindNull(index);
    }

    @Override
    public void close() {
        this.delegate.close();
    }

    @Override
    public void putString(int index, String value) {
        // A null string throws NullPointerException instead of binding NULL; use putNull to bind
        // NULL.
        Intrinsics.checkNotNullParameter(value, "value");
        this.delegate.bindString(index, value);
    }

    @Override
    public void putLong(int index, long value) {
        this.delegate.bindLong(index, value);
    }

    @Override
    public void putBytes(int index, byte[] value) {
        // The same null rule applies to byte arrays.
        Intrinsics.checkNotNullParameter(value, "value");
        this.delegate.bindBlob(index, value);
    }
}
