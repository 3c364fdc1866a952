package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class QuestionData {

  public int questionType;
  public double weight;
  public final String getQuestion() {
    return this.question;
  }

  public String question;
  public final String getAnswer() {
    return this.answer;
  }

  public String answer;
  public final String getPhoto() {
    return this.hint;
  }

  public String hint;


  /**
   * No constructor sets this, so it stays 0 until setPk is called.
   */
  public long timestamp;

  /**
   * Only question goes through Intrinsics.checkNotNullParameter. answer and hint are stored as passed, including null.
   */
  public QuestionData(int questionType, double weight, String question, final String answer, String hint) {
    Intrinsics.checkNotNullParameter(question, "question");
    this.questionType = questionType;
    this.weight = weight;
    this.question = question;
    this.answer = answer;
    this.hint = hint;
  }

  // Default-arguments constructor: bit 0x10 of the mask replaces the hint with an empty string.
  public QuestionData(int questionType, double weight, String question, String answer, String hint, int mask, DefaultConstructorMarker marker) {
    // Only bit 0x10 of mask is tested. Other bits leave the arguments as passed.
    this(questionType, weight, question, answer, (mask & 0x10) != 0 ? "" : hint);
  }

  public final int getBabyId() {
    return questionType;
  }

  public final double getDate() {
    return weight;
  }

  public final long getPk() {
    return timestamp;
  }

  public final void setPk(long j) {
    this.timestamp = j;
  }
}
