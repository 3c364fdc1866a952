/*
 * Room-style access to the WorkTag table, which links tag strings to work_spec_id values. insert
 * binds a WorkTag into an INSERT OR IGNORE statement through the adapter built in the constructor.
 * getTagsForWorkSpec runs a query with one parameter and copies each tag it returns into a new
 * list.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

public final class WorkTagDao_Impl implements WorkTagDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter __insertAdapterOfWorkTag;

    public WorkTagDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertAdapterOfWorkTag = new EntityInsertionAdapter(roomDatabase) {
            @Override
            public String e() {
                // OR IGNORE makes SQLite skip a row that would break a constraint instead of
                // failing the call.
                return "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)";
            }

            @Override
            public void i(SupportSQLiteStatement g, Object obj) {
                bindWorkTag(g, (WorkTag) obj);
            }

            public void bindWorkTag(SupportSQLiteStatement g, WorkTag workTag) {
                // Indexes are one-based and follow the column list, 1 for tag and 2 for
                // work_spec_id; a null field takes the H0 path instead of n.
                String str = workTag.tag;
                if (str == null) {
                    g.H0(1);
                }
                else {
                    g.n(1, str);
                }
                String str2 = workTag.workSpecId;
                if (str2 == null) {
                    g.H0(2);
                }
                else {
                    g.n(2, str2);
                }
            }
        };
    }

    @Override
    public List<String> getTagsForWorkSpec(String str) {
        // DISTINCT collapses repeated tags, so each tag appears once however many rows hold it.
        RoomSQLiteQuery m = RoomSQLiteQuery.m("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?", 1);
        if (str == null) {
            m.H0(1);
        }
        else {
            m.n(1, str);
        }
        this.__db.d();
        Cursor cursor = DBUtil.b(this.__db, m, false, null);
        try {
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.getString(0));
            }
            return arrayList;
        }
        finally {
            // Closing the cursor and releasing the query in finally runs whether the read succeeds
            // or throws.
            cursor.close();
            m.release();
        }
    }

    @Override
    public void insert(WorkTag workTag) {
        this.__db.d();
        this.__db.e();
        try {
            this.__insertAdapterOfWorkTag.j(workTag);
            this.__db.C();
        }
        finally {
            // k sits in finally, so it runs even if j throws, while C is reached only after j
            // returns normally.
            this.__db.k();
        }
    }
}
