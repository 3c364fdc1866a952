/*
 * Immutable value holding one topic row. Each field is set once by the constructor and read back
 * through its getter, with no checks or conversions, so null strings pass through as given.
 */
package unnamed;

/** A CMS topic as stored in the topics table (CardTopic.toTopic, CmsCardStore.insertTopic). */
public final class Topic {
    private final String id;
    private final String topic;
    private final String section;
    private final int seq;
    private final String topicLocalised;
    private final String topicIconUrl;
    private final int deleteTopic;
    private final double createdAt;
    private final double updatedAt;
    private final int revision;

    /**
     * Arguments go straight into the fields in declaration order. Callers must keep to this order
     * because neighbouring parameters share types. For example, topic and section are both
     * Strings, and createdAt and updatedAt are both doubles, so swapping either pair still
     * compiles.
     */
    public Topic(String id, String topic, String section, int seq, String topicLocalised, String topicIconUrl,
            int deleteTopic, double createdAt, double updatedAt, int revision) {
        this.id = id;
        this.topic = topic;
        this.section = section;
        this.seq = seq;
        this.topicLocalised = topicLocalised;
        this.topicIconUrl = topicIconUrl;
        this.deleteTopic = deleteTopic;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
        this.revision = revision;
    }

    public String getId() {
        return id;
    }

    public String getTopic() {
        return topic;
    }

    public String getSection() {
        return section;
    }

    public int getSeq() {
        return seq;
    }

    public String getTopicLocalised() {
        return topicLocalised;
    }

    public String getTopicIconUrl() {
        return topicIconUrl;
    }

    public int getDeleteTopic() {
        return deleteTopic;
    }

    public double getCreatedAt() {
        return createdAt;
    }

    public double getUpdatedAt() {
        return updatedAt;
    }

    public int getRevision() {
        return revision;
    }
}
