/*
 * Adapts an SQLCipher SQLiteStatement to DatabaseStatement, forwarding close, execute and the
 * binds unchanged.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import net.sqlcipher.database.SQLiteStatement;

public final class StatementWrapper implements DatabaseStatement {

    public StatementWrapper(SQLiteStatement statement) {
        Intrinsics.checkNotNullParameter(statement, "statement");
        this.statement = statement;
    }

    @Override
    public void close() {
        statement.close();
    }

    @Override
    public void execute() {
        statement.execute();
    }

    @Override
    public void bindString(int index, String string) {
        // A null string throws here, reported under the name value, before anything is bound.
        Intrinsics.checkNotNullParameter(string, "value");
        statement.bindString(index, string);
    }

    @Override
    public void bindLong(int index, long value) {
        // As in SQLite, bind indices count from 1.
        statement.bindLong(index, value);
    }

    public SQLiteStatement statement;
}
