package unnamed;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

/** Writes a page of fetched topics (and their card links) to the CMS database. */
public final class TopicCardsTask implements Runnable {
    public final CmsCardStore contentDatabase;
    public final ArrayList topics;

    public TopicCardsTask(CmsCardStore contentDatabaseManager, ArrayList topicsList) {
        Intrinsics.checkNotNullParameter(contentDatabaseManager, "contentDatabaseManager");
        Intrinsics.checkNotNullParameter(topicsList, "topicsList");
        this.contentDatabase = contentDatabaseManager;
        this.topics = topicsList;
    }

    @Override
    public void run() {
        contentDatabase.saveTopics(topics);
    }
}
