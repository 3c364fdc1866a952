/*
 * Reference pairing a topics id with a card's global id; both must be non-null at construction,
 * though the fields stay public and mutable.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TopicsCardRef {
   public String cardGlobalId;
   public String topicsId;

   public TopicsCardRef(String topicsId, String cardGlobalId) {
      Intrinsics.checkNotNullParameter(topicsId, "topicsId");
      Intrinsics.checkNotNullParameter(cardGlobalId, "cardGlobalId");
      this.topicsId = topicsId;
      this.cardGlobalId = cardGlobalId;
   }

   public final String getCardGlobalId() {
      return this.cardGlobalId;
   }

   public final String getTopicsId() {
      return this.topicsId;
   }
}
