/*
 * Reads and writes doctor-visit questions in the my_questions table through Room. Writes take a
 * QuestionData and run through an insert, delete or update adapter, or through the shared
 * delete-by-baby statement. Each write runs in its own transaction on the given database. Reads
 * acquire a pooled query, run it with DBUtil and map rows into DoctorVisitQuestionMoment, with the
 * stored seconds turned into milliseconds. The adapters and the shared statement are built once in
 * the constructor and reused on every call.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.EntityInsertionAdapter;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import com.hp.babyplus.model.DoctorVisitQuestionMoment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DoctorVisitQuestionDaoImpl implements DoctorVisitQuestionDao {
    /**
     * The database every adapter and statement here is created with, and on which each write's
     * transaction is opened.
     */
    public final RoomDatabase db;
    public final EntityInsertionAdapter insertAdapter;
    public final EntityDeletionOrUpdateAdapter deleteAdapter;
    public final EntityDeletionOrUpdateAdapter updateAdapter;
    public final SharedSQLiteStatement deleteByBabyIdStatement;

    public DoctorVisitQuestionDaoImpl(RoomDatabase database) {
        db = database;
        insertAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) sends a pk of 0 as NULL, so a question that is not yet stored is
                // inserted without a key value. Any other pk is written as given, and OR ABORT
                // fails on a duplicate instead of replacing the stored row.
                return "INSERT OR ABORT INTO `my_questions` (`babyid`,`date`,`question`,`answer`,`photo`,`pk`) VALUES (?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                bindQuestion(statement, (QuestionData) entity);
            }

            // The six bind positions follow the column list: babyId, the date as a double,
            // question, answer and photo as text or NULL, then pk.
            public void bindQuestion(SupportSQLiteStatement statement, QuestionData question) {
                statement.bindLong(1, question.getBabyId());
                statement.bindDouble(2, question.getDate());
                if (question.getQuestion() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, question.getQuestion());
                }
                if (question.getAnswer() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, question.getAnswer());
                }
                if (question.getPhoto() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, question.getPhoto());
                }
                statement.bindLong(6, question.getPk());
            }
        };
        deleteAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `my_questions` WHERE `pk` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                bindQuestion(statement, (QuestionData) entity);
            }

            // Only pk is bound, so which row is deleted depends on the key alone.
            public void bindQuestion(SupportSQLiteStatement statement, QuestionData question) {
                statement.bindLong(1, question.getPk());
            }
        };
        updateAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public String createQuery() {
                // OR REPLACE lets a constraint conflict from this update remove the clashing row
                // rather than fail.
                return "UPDATE OR REPLACE `my_questions` SET `babyid` = ?,`date` = ?,`question` = ?,`answer` = ?,`photo` = ?,`pk` = ? WHERE `pk` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                bindQuestion(statement, (QuestionData) entity);
            }

            public void bindQuestion(SupportSQLiteStatement statement, QuestionData question) {
                statement.bindLong(1, question.getBabyId());
                statement.bindDouble(2, question.getDate());
                if (question.getQuestion() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, question.getQuestion());
                }
                if (question.getAnswer() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, question.getAnswer());
                }
                if (question.getPhoto() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, question.getPhoto());
                }
                statement.bindLong(6, question.getPk());
                // Parameter 7 is the WHERE key. Giving it the same pk as parameter 6 keeps the key
                // unchanged; a pk that is not stored updates nothing.
                statement.bindLong(7, question.getPk());
            }
        };
        deleteByBabyIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Compiled once and shared across deleteByBaby calls through acquire and release.
                return "DELETE FROM my_questions where babyid = ?";
            }
        };
    }

    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List getAll() {
        // The result columns are momentId 0, startdate 1, question 2, photo 3, answer 4 and babyid
        // 5. date is multiplied by 1000, so 90 seconds becomes 90000 ms, and rows with the same
        // time are ordered by larger pk first.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT my_questions.pk AS momentId, my_questions.date * 1000 AS startdate, my_questions.question AS question, my_questions.photo AS photo, my_questions.answer AS answer, my_questions.babyid as babyid FROM my_questions  ORDER By startdate DESC,momentId DESC",
                0);
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false, null);
        List list;
        try {
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long momentId = cursor.getLong(0);
                long startDate = cursor.getLong(1);
                String question = cursor.isNull(2) ? null : cursor.getString(2);
                String answer = cursor.isNull(4) ? null : cursor.getString(4);
                // The constructor takes question and answer. Photo and baby id are then set on the
                // moment from their own columns.
                DoctorVisitQuestionMoment moment = new DoctorVisitQuestionMoment(momentId, startDate, question, answer, null);
                moment.setPhoto(cursor.isNull(3) ? null : cursor.getString(3));
                // A NULL babyid stays a null Integer rather than 0.
                moment.setBabyid(cursor.isNull(5) ? null : Integer.valueOf(cursor.getInt(5)));
                list.add(moment);
            }
        } finally {
            cursor.close();
            // Closing and releasing in finally returns the pooled query even when mapping throws;
            // the list is returned only after that.
            query.release();
        }
        return list;
    }

    @Override
    public boolean exists(long index) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT EXISTS (SELECT 1 FROM my_questions WHERE pk = ? LIMIT 1)", 1);
        query.bindLong(1, index);
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            // The && short-circuit gives false when the cursor has no row, before the value is
            // read.
            return cursor.moveToFirst() && cursor.getInt(0) != 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    // Updates the given question and returns the number of changed rows.
    @Override
    public int update(QuestionData question) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        int count;
        try {
            // handle reports the number of rows changed: 1 when the pk exists, 0 when it does not.
            count = updateAdapter.handle(question);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return count;
    }

    // Inserts the given question and returns its row id.
    @Override
    public long insert(QuestionData question) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        long id;
        try {
            // The id is the rowid SQLite assigned, read inside the same transaction as the insert.
            id = insertAdapter.insertAndReturnId(question);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return id;
    }

    @Override
    public List getForChild(int babyId) {
        // This query selects no photo column, so the indices shift relative to getAll: answer is 3
        // and babyid is 4. babyId in the WHERE clause matches babyid because SQLite ignores case
        // in column names.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT my_questions.pk AS momentId, my_questions.date * 1000 AS startdate, my_questions.question AS question, my_questions.answer AS answer, my_questions.babyid as babyid FROM my_questions WHERE my_questions.babyId = ? ORDER By startdate DESC,momentId DESC",
                1);
        query.bindLong(1, babyId);
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false, null);
        List list;
        try {
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long momentId = cursor.getLong(0);
                long startDate = cursor.getLong(1);
                String question = cursor.isNull(2) ? null : cursor.getString(2);
                String answer = cursor.isNull(3) ? null : cursor.getString(3);
                // No setPhoto call follows here, so the moment's photo is whatever the constructor
                // leaves.
                DoctorVisitQuestionMoment moment = new DoctorVisitQuestionMoment(momentId, startDate, question, answer, null);
                moment.setBabyid(cursor.isNull(4) ? null : Integer.valueOf(cursor.getInt(4)));
                list.add(moment);
            }
        } finally {
            cursor.close();
            query.release();
        }
        return list;
    }

    @Override
    public void deleteByBaby(int babyId) {
        db.assertNotSuspendingTransaction();
        // Acquired before the transaction and bound fresh, which replaces any baby id left on the
        // shared statement by an earlier call.
        SupportSQLiteStatement statement = deleteByBabyIdStatement.acquire();
        statement.bindLong(1, babyId);
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            // Released after the transaction ends, on both the success and the failure path.
            deleteByBabyIdStatement.release(statement);
        }
    }

    // Deletes the given question.
    @Override
    public void delete(QuestionData question) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            // The count of deleted rows is ignored, so a question that is not stored is deleted
            // without an error.
            deleteAdapter.handle(question);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
