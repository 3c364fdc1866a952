package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.hp.babyplus.model.NappyMoment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MomentDao implements NappyMomentDao {
    public final RoomDatabase database;

    public final wl1 insertionAdapter;

    public final vl1 deletionAdapter;

    public final vl1 updateAdapter;

    public final SharedSQLiteStatement deleteByBabyIdStatement;

    public MomentDao(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new wl1(database) {
            @Override
            public String e() {
                // nullif(?, 0) binds NULL in place of a pk of 0, so a zero pk is never stored as
                // given. OR ABORT fails the insert on a constraint conflict.
                return "INSERT OR ABORT INTO `baby_nappy` (`date`,`babyid`,`type`,`details`,`pk`) VALUES (?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void i(g46 statement, Object entity) {
                this.bind(statement, (NappyEntity) entity);
            }

            // Parameter indexes follow the column list: 1 date, 2 babyid, 3 type, 4 details, 5 pk.
            public void bind(g46 statement, NappyEntity entity) {
                statement.C(1, entity.getDate());
                statement.q(2, entity.getBabyid());
                // A null type or details is bound as SQL NULL instead of being passed to n.
                if (entity.getType() == null) {
                    statement.H0(3);
                } else {
                    statement.n(3, entity.getType());
                }

                if (entity.getDetails() == null) {
                    statement.H0(4);
                } else {
                    statement.n(4, entity.getDetails());
                }

                statement.q(5, entity.getPk());
            }
        };
        this.deletionAdapter = new vl1(database) {
            @Override
            public String e() {
                return "DELETE FROM `baby_nappy` WHERE `pk` = ?";
            }

            @Override
            public void i(g46 statement, Object entity) {
                bind(statement, (NappyEntity) entity);
            }

            public void bind(g46 statement, NappyEntity entity) {
                statement.q(1, entity.getPk());
            }
        };
        this.updateAdapter = new vl1(database) {
            @Override
            public String e() {
                // OR REPLACE removes any other row that conflicts with the updated values instead
                // of failing.
                return "UPDATE OR REPLACE `baby_nappy` SET `date` = ?,`babyid` = ?,`type` = ?,`details` = ?,`pk` = ? WHERE `pk` = ?";
            }

            @Override
            public void i(g46 statement, Object entity) {
                bind(statement, (NappyEntity) entity);
            }

            public void bind(g46 statement, NappyEntity entity) {
                statement.C(1, entity.getDate());
                statement.q(2, entity.getBabyid());
                if (entity.getType() == null) {
                    statement.H0(3);
                } else {
                    statement.n(3, entity.getType());
                }

                if (entity.getDetails() == null) {
                    statement.H0(4);
                } else {
                    statement.n(4, entity.getDetails());
                }

                statement.q(5, entity.getPk());
                // pk is bound twice, as the new value and in the WHERE, so the key never changes.
                statement.q(6, entity.getPk());
            }
        };
        this.deleteByBabyIdStatement = new SharedSQLiteStatement(database) {

            @Override
            public String e() {
                // This removes every moment of one baby in a single statement.
                return "DELETE FROM baby_nappy where babyid = ?";
            }
        };
    }

    @Override
    public List getAllNappyMoments() {
        // date is scaled by 1000 into startdate. Rows with equal startdate are ordered by
        // momentId, newest first.
        vf5 query = vf5.m("SELECT baby_nappy.pk AS momentId, baby_nappy.date * 1000 AS startdate, baby_nappy.type AS nappyType, baby_nappy.details as details, baby_nappy.babyid as babyid FROM baby_nappy  ORDER By startdate DESC , momentId DESC", 0);
        this.database.d();
        Cursor cursor = ot0.b(this.database, query, false, null);
        List result;
        try {
            // The list is sized from the cursor count. An empty table yields an empty list, never
            // null.
            result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long momentId = cursor.getLong(0);
                long startDate = cursor.getLong(1);
                String nappyType = cursor.isNull(2) ? null : cursor.getString(2);
                String details = cursor.isNull(3) ? null : cursor.getString(3);
                // The note is always null here. Only getAllNappyData fills it.
                NappyMoment moment = new NappyMoment(momentId, startDate, null, nappyType, details);
                moment.setBabyid(cursor.isNull(4) ? null : Integer.valueOf(cursor.getInt(4)));
                result.add(moment);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return result;
    }

    @Override
    public boolean nappyMomentExists(long pk) {
        vf5 query = vf5.m("SELECT EXISTS (SELECT 1 FROM baby_nappy WHERE pk = ? LIMIT 1)", 1);
        query.q(1, pk);
        this.database.d();
        Cursor cursor = ot0.b(this.database, query, false, null);
        try {
            // EXISTS yields 0 or 1. A cursor without a row also gives false.
            return cursor.moveToFirst() && cursor.getInt(0) != 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public int countNappyMoments(Integer babyid) {
        // With NULL bound, = never matches in SQL, so a null babyid counts 0.
        vf5 query = vf5.m("SELECT COUNT(pk) FROM baby_nappy WHERE baby_nappy.babyid = ? ", 1);
        if (babyid == null) {
            query.H0(1);
        } else {
            query.q(1, babyid.intValue());
        }

        this.database.d();
        Cursor cursor = ot0.b(this.database, query, false, null);
        try {
            // With no row, the count falls back to 0.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public List getNappyMomentsForChild(int babyid) {
        // babyid is not selected, so these moments never get setBabyid. Equal dates have no
        // tiebreak.
        vf5 query = vf5.m("SELECT baby_nappy.pk AS momentId, baby_nappy.date * 1000 AS startdate, baby_nappy.type AS nappyType, baby_nappy.details as details FROM baby_nappy WHERE baby_nappy.babyid = ? ORDER BY startdate DESC", 1);
        query.q(1, babyid);
        this.database.d();
        Cursor cursor = ot0.b(this.database, query, false, null);
        List result;
        try {
            result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long momentId = cursor.getLong(0);
                long startDate = cursor.getLong(1);
                String nappyType = cursor.isNull(2) ? null : cursor.getString(2);
                String details = cursor.isNull(3) ? null : cursor.getString(3);
                result.add(new NappyMoment(momentId, startDate, null, nappyType, details));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return result;
    }

    @Override
    public List getAllNappyData(int babyid, int trackerType) {
        // The trackerType test sits in the ON clause, so a moment without a matching note is kept
        // with a null note. Placeholder 1 is trackerType and 2 is babyid.
        vf5 query = vf5.m("SELECT baby_nappy.pk AS momentId, baby_nappy.date * 1000 AS startdate, baby_nappy.type AS nappyType, baby_nappy.details as details, baby_nappy.babyid as babyid, tracker_detail.trackerDescription AS note FROM baby_nappy LEFT OUTER JOIN tracker_detail ON baby_nappy.pk = tracker_detail.trackerDetailId AND tracker_detail.trackerType = ? WHERE baby_nappy.babyid = ? ORDER By startdate DESC , momentId DESC", 2);
        query.q(1, trackerType);
        query.q(2, babyid);
        this.database.d();
        Cursor cursor = ot0.b(this.database, query, false, null);
        List result;
        try {
            result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long momentId = cursor.getLong(0);
                long startDate = cursor.getLong(1);
                String nappyType = cursor.isNull(2) ? null : cursor.getString(2);
                String details = cursor.isNull(3) ? null : cursor.getString(3);
                String note = cursor.isNull(5) ? null : cursor.getString(5);
                NappyMoment moment = new NappyMoment(momentId, startDate, note, nappyType, details);
                moment.setBabyid(cursor.isNull(4) ? null : Integer.valueOf(cursor.getInt(4)));
                result.add(moment);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return result;
    }

    @Override
    public NappyMoment findNappyMoment(int babyid, long from, long to) {
        // from and to are compared with the unscaled date, both ends inclusive. The latest date
        // wins, then the highest momentId.
        vf5 query = vf5.m("SELECT baby_nappy.pk AS momentId, baby_nappy.date * 1000 AS startdate, baby_nappy.type AS nappyType, baby_nappy.details AS details FROM baby_nappy WHERE date = (SELECT MAX(date) FROM baby_nappy WHERE baby_nappy.babyId = ? AND date BETWEEN ? AND ?)ORDER By momentId DESC LIMIT 1", 3);
        query.q(1, babyid);
        query.q(2, from);
        query.q(3, to);
        this.database.d();
        // Stays null when no date falls in the range.
        NappyMoment moment = null;
        Cursor cursor = ot0.b(this.database, query, false, null);
        try {
            if (cursor.moveToFirst()) {
                long momentId = cursor.getLong(0);
                long startDate = cursor.getLong(1);
                String nappyType = cursor.isNull(2) ? null : cursor.getString(2);
                String details = cursor.isNull(3) ? null : cursor.getString(3);
                moment = new NappyMoment(momentId, startDate, null, nappyType, details);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return moment;
    }

    @Override
    public void deleteNappyMoment(NappyEntity entity) {
        this.database.d();
        // The work runs between e() and k(). C() is reached only if the adapter call did not
        // throw.
        this.database.e();

        try {
            this.deletionAdapter.j(entity);
            this.database.C();
        } finally {
            this.database.k();
        }

    }

    @Override
    public long insertNappyMomentId(NappyEntity entity) {
        this.database.d();
        this.database.e();

        long id;
        try {
            id = this.insertionAdapter.k(entity);
            this.database.C();
        } finally {
            this.database.k();
        }

        return id;
    }


    @Override
    public void deleteNappyMomentsForChild(int babyid) {
        this.database.d();
        // The shared statement is taken here and returned through h in the finally block, even on
        // failure.
        g46 statement = this.deleteByBabyIdStatement.b();
        statement.q(1, babyid);
        this.database.e();

        try {
            statement.z();
            this.database.C();
        } finally {
            this.database.k();
            this.deleteByBabyIdStatement.h(statement);
        }

    }

    @Override
    public int updateNappyMoment(NappyEntity entity) {
        this.database.d();
        this.database.e();

        int updated;
        try {
            updated = this.updateAdapter.j(entity);
            this.database.C();
        } finally {
            this.database.k();
        }

        return updated;
    }

    /**
     * Collections.emptyList is immutable, so adding to the result throws
     * UnsupportedOperationException.
     */
    public static List emptyList() {
        return Collections.emptyList();
    }
}
