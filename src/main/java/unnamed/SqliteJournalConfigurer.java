package unnamed;

import android.database.sqlite.SQLiteDatabase;

public final class SqliteJournalConfigurer {

    public static final SqliteJournalConfigurer INSTANCE = new SqliteJournalConfigurer();


    public final void configureTruncateJournal(SQLiteDatabase database, kotlin.jvm.functions.Function1 errorReportingFun) {
        database.disableWriteAheadLogging();
        try {
            android.database.DatabaseUtils.stringForQuery(database, "PRAGMA journal_mode='TRUNCATE';", null);
        } catch (Exception e) {
            errorReportingFun.invoke(e);
        }

    }
}
