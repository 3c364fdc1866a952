/*
 * Stateless singleton whose two methods append an underscore, and optionally an index, to a card
 * name.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds keys of the form "cardName_" and "cardName_index".
 */
public final class CardKeyBuilder {
    public static final CardKeyBuilder INSTANCE;

    static {
        CardKeyBuilder cardKeyBuilder = new CardKeyBuilder();
        INSTANCE = cardKeyBuilder;
    }

    public final String makeIndexedKey(String cardName, int index) {
        Intrinsics.checkNotNullParameter(cardName, "cardName");
        // Reuses makeKey so both key forms share the separator. For example, ("growth", 3) gives
        // "growth_3", and a negative index keeps its minus sign, as in "growth_-1".
        return makeKey(cardName) + (index);
    }

    public final String makeKey(String cardName) {
        Intrinsics.checkNotNullParameter(cardName, "cardName");
        return cardName + ("_");
    }

}
