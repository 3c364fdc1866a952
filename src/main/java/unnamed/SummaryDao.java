/*
 * Declares SummaryRecord lookups by title or by id plus title, three raw-typed list queries, and
 * insert, update and delete.
 */
package unnamed;

import java.util.List;

public interface SummaryDao {

    SummaryRecord findByTitle(String summaryTitle);

    List getAll();

    long insert(SummaryRecord recordData);

    List getAllSummaries();

    List getAllRecords();

    SummaryRecord findRecord(Integer id, String summaryTitle);

    int update(SummaryRecord recordData);

    void delete(SummaryRecord recordData);
}
