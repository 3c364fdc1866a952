/*
 * Marks the questions-list view type; it adds nothing to BaseSource.
 */
package unnamed;

public interface QuestionsListView extends BaseSource {
}
