/*
 * Gives access to a card's search-field host and to its text.
 */
package unnamed;

public interface CardTextSource {

    SearchFieldHost getCardData();

    CharSequence getText();
}
