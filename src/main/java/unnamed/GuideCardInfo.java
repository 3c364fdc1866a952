/*
 * Holds a guide card's id, its paragraph id and its position, written as late-initialised
 * Kotlin-style properties. Both string getters throw an uninitialised-property exception while
 * their field is still null, so a setter must run first. The setters reject null, while index has
 * no setter and defaults to 0.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class GuideCardInfo {
    public String cardId;
    public String paragraphId;
    public int index;

    public final String getCardId() {
        String cardId = this.cardId;
        if (cardId != null) {
            return cardId;
        }
        Intrinsics.throwUninitializedPropertyAccessException("cardId");
        return null;
    }

    public final void setCardId(String cardId) {
        Intrinsics.checkNotNullParameter(cardId, "<set-?>");
        this.cardId = cardId;
    }

    public final String getParagraphId() {
        String paragraphId = this.paragraphId;
        if (paragraphId != null) {
            return paragraphId;
        }
        Intrinsics.throwUninitializedPropertyAccessException("paragraphId");
        return null;
    }

    public final void setParagraphId(String paragraphId) {
        Intrinsics.checkNotNullParameter(paragraphId, "<set-?>");
        this.paragraphId = paragraphId;
    }

    public final int getIndex() {
        return index;
    }
}
