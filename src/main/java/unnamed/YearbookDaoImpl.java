/*
 * Implements YearbookDao over a Room database by passing SQL text and arguments to DaoQueries.
 * Inserts and deletes go through write; reads go through list, with toMoment turning each cursor
 * row into a YearbookMoment.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.hp.babyplus.model.YearbookMoment;

import java.util.Collections;
import java.util.List;

public final class YearbookDaoImpl implements YearbookDao {
    public final RoomDatabase __db;

    public YearbookDaoImpl(RoomDatabase db) {
        this.__db = db;
    }

    /**
     * This DAO needs no type converters, so the list is empty.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    private static YearbookMoment toMoment(Cursor c) {
        // creationDate is read as seconds and converted to milliseconds by multiplying by 1000 and
        // rounding; for example, 1.5 becomes 1500. The other columns are read by name, so the
        // order of the SELECT columns does not matter.
        YearbookMoment moment = new YearbookMoment(Math.round(c.getDouble(c.getColumnIndexOrThrow("creationDate")) * 1000),
                DaoQueries.getString(c, "babyName"), DaoQueries.getString(c, "fileName"), DaoQueries.getString(c, "bookTitle"),
                DaoQueries.getString(c, "birthPhoto"), DaoQueries.getString(c, "parentsPhoto"), DaoQueries.getString(c, "coverPhoto"),
                DaoQueries.getInt(c, "babyId"));
        moment.setBabyid(moment.getBabyId());
        return moment;
    }

    @Override
    public long insert(YearbookEntity row) {
        // The eight values are bound in the order the columns are listed. With OR REPLACE, a row
        // that clashes on a unique key replaces the old row instead of failing.
        return DaoQueries.write(__db, "INSERT OR REPLACE INTO `baby_yearbook` (`babyId`,`fileName`,`bookTitle`,`babyName`,`creationDate`,`birthPhoto`,`parentsPhoto`,`coverPhoto`) VALUES (?,?,?,?,?,?,?,?)",
                row.babyId, row.fileName, row.bookTitle, row.babyName, row.creationDate, row.birthPhoto, row.parentsPhoto, row.coverPhoto);
    }

    @Override
    public void delete(YearbookEntity row) {
        // Matches on fileName alone, so every row with that file name is removed, whatever its
        // babyId.
        DaoQueries.write(__db, "DELETE FROM `baby_yearbook` WHERE `fileName` = ?", row.fileName);
    }

    @Override
    public void deleteByBaby(int babyId) {
        DaoQueries.write(__db, "DELETE FROM baby_yearbook WHERE babyId = ?", babyId);
    }

    @Override
    public List getAll() {
        // Newest first, because rows are sorted by creationDate descending.
        return DaoQueries.list(__db, YearbookDaoImpl::toMoment, "SELECT * FROM baby_yearbook ORDER BY creationDate DESC");
    }

    @Override
    public List getForChild(int babyId) {
        return DaoQueries.list(__db, YearbookDaoImpl::toMoment, "SELECT * FROM baby_yearbook WHERE babyId = ? ORDER BY creationDate DESC", babyId);
    }
}
