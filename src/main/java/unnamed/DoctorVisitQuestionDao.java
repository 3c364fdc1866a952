package unnamed;

import java.util.List;

/**
 * DAO for my_questions. QuestionData is the row (date in seconds, pk 0 until stored).
 */
public interface DoctorVisitQuestionDao {
    List getAll();

    boolean exists(long momentId);

    int update(QuestionData question);

    long insert(QuestionData question);

    List getForChild(int babyId);

    void deleteByBaby(int babyId);

    void delete(QuestionData question);
}
