package unnamed;

/**
 * A screen whose texts may hold links (a survey's consent text, an article's body): a tapped link
 * is handed to it. Screens whose texts hold none ignore the tap.
 */
public interface SurveyItem {
    default void onLinkClicked(String link) {
    }
}
