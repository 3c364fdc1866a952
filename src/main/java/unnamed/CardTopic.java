/*
 * Holds one topic record in eleven mutable fields. The main constructor null-checks every String
 * argument, and plain getters and setters then read or change the fields. A second constructor
 * lets callers leave out numeric arguments by setting mask bits, then delegates to the first.
 * toTopic copies ten of the fields into a new Topic and leaves cardGlobalId behind, and that call
 * is the only link between this class and Topic.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class CardTopic {
    private String id;
    private String topic;
    private String section;
    /**
     * seq, deleteTopic and revision are plain ints that fall back to 0 through the masked
     * constructor; no range is enforced on them here.
     */
    private int seq;
    private String topicLocalised;
    private String topicIconURL;
    private int deleteTopic;
    /**
     * createdAt and updatedAt are doubles that fall back to 0.0 through the masked constructor;
     * the class never compares or advances them itself.
     */
    private double createdAt;
    private double updatedAt;
    private int revision;
    private String cardGlobalId;

    /**
     * Only the six String arguments are passed to Intrinsics.checkNotNullParameter with their names; the numeric arguments
     * are stored without any check.
     */
    public CardTopic(String id, String topic, String section, int seq, String topicLocalised, String topicIconURL, int deleteTopic, double createdAt, double updatedAt, int revision, String cardGlobalId) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(topic, "topic");
        Intrinsics.checkNotNullParameter(section, "section");
        Intrinsics.checkNotNullParameter(topicLocalised, "topicLocalised");
        Intrinsics.checkNotNullParameter(topicIconURL, "topicIconURL");
        Intrinsics.checkNotNullParameter(cardGlobalId, "cardGlobalId");
        this.id = id;
        this.topic = topic;
        this.section = section;
        this.seq = seq;
        this.topicLocalised = topicLocalised;
        this.topicIconURL = topicIconURL;
        this.deleteTopic = deleteTopic;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.revision = revision;
        this.cardGlobalId = cardGlobalId;
    }

    /* Bits set in mask replace the matching argument with its default value. */
    public CardTopic(String id, String topic, String section, int seq, String topicLocalised, String topicIconURL, int deleteTopic, double createdAt, double updatedAt, int revision, String cardGlobalId, int mask, DefaultConstructorMarker marker) {
        // Each bit is 1 shifted left by the argument's position: seq is position 3 (8),
        // deleteTopic 6 (64), createdAt 7 (128), updatedAt 8 (0x100) and revision 9 (0x200). For
        // example, mask 0x208 turns seq and revision into 0 and keeps the rest. The String
        // arguments have no bit, so they still reach the null checks in the main constructor.
        this(id, topic, section, (mask & 8) != 0 ? 0 : seq, topicLocalised, topicIconURL, (mask & 64) != 0 ? 0 : deleteTopic, (mask & 128) != 0 ? 0.0d : createdAt, (mask & 0x100) != 0 ? 0.0d : updatedAt, (mask & 0x200) != 0 ? 0 : revision, cardGlobalId);
    }

    public final String getCardGlobalId() {
        return this.cardGlobalId;
    }

    public final double getCreatedAt() {
        return this.createdAt;
    }

    public final int getDeleteTopic() {
        return this.deleteTopic;
    }

    public final String getId() {
        return this.id;
    }

    public final int getRevision() {
        return this.revision;
    }

    public final String getSection() {
        return this.section;
    }

    public final int getSeq() {
        return this.seq;
    }

    public final String getTopic() {
        return this.topic;
    }

    public final String getTopicIconURL() {
        return this.topicIconURL;
    }

    public final String getTopicLocalised() {
        return this.topicLocalised;
    }

    public final double getUpdatedAt() {
        return this.updatedAt;
    }

    /**
     * Each String setter hands its value to Intrinsics.checkNotNullParameter under the label "<set-?>" before assigning it.
     */
    public final void setCardGlobalId(String cardGlobalId) {
        Intrinsics.checkNotNullParameter(cardGlobalId, "<set-?>");
        this.cardGlobalId = cardGlobalId;
    }

    /**
     * Numeric setters assign directly with no check, so nothing here keeps updatedAt at or after
     * createdAt or keeps revision non-negative.
     */
    public final void setCreatedAt(double createdAt) {
        this.createdAt = createdAt;
    }

    public final void setDeleteTopic(int deleteTopic) {
        this.deleteTopic = deleteTopic;
    }

    /**
     * A new id only changes this field; toTopic picks it up the next time it runs.
     */
    public final void setId(String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    public final void setRevision(int revision) {
        this.revision = revision;
    }

    public final void setSection(String section) {
        Intrinsics.checkNotNullParameter(section, "<set-?>");
        this.section = section;
    }

    public final void setSeq(int seq) {
        this.seq = seq;
    }

    public final void setTopic(String topic) {
        Intrinsics.checkNotNullParameter(topic, "<set-?>");
        this.topic = topic;
    }

    public final void setTopicIconURL(String topicIconURL) {
        Intrinsics.checkNotNullParameter(topicIconURL, "<set-?>");
        this.topicIconURL = topicIconURL;
    }

    public final void setTopicLocalised(String topicLocalised) {
        Intrinsics.checkNotNullParameter(topicLocalised, "<set-?>");
        this.topicLocalised = topicLocalised;
    }

    public final void setUpdatedAt(double updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * Builds a fresh Topic from the current field values on each call, so later setter calls leave
     * an already returned Topic unchanged; cardGlobalId is not passed on.
     */
    public final Topic toTopic() {
        return new Topic(this.id, this.topic, this.section, this.seq, this.topicLocalised, this.topicIconURL, this.deleteTopic, this.createdAt, this.updatedAt, this.revision);
    }
}
