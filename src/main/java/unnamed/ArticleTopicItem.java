/*
 * A subclass that adds nothing to CardTopic: both constructors pass every argument straight to the
 * parent constructor of the same shape.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** The name the CMS parser, store and guide screens give CardTopic. */
public class ArticleTopicItem extends CardTopic {
    public ArticleTopicItem(String id, String topic, String section, int seq, String topicLocalised, String topicIconURL, int deleteTopic, double createdAt, double updatedAt, int revision, String cardGlobalId) {
        super(id, topic, section, seq, topicLocalised, topicIconURL, deleteTopic, createdAt, updatedAt, revision, cardGlobalId);
    }

    /**
     * Kotlin's default-argument form. The mask and marker are handed on unchanged, so the parent
     * decides which omitted arguments take their defaults.
     */
    public ArticleTopicItem(String id, String topic, String section, int seq, String topicLocalised, String topicIconURL, int deleteTopic, double createdAt, double updatedAt, int revision, String cardGlobalId, int mask, DefaultConstructorMarker marker) {
        super(id, topic, section, seq, topicLocalised, topicIconURL, deleteTopic, createdAt, updatedAt, revision, cardGlobalId, mask, marker);
    }
}
