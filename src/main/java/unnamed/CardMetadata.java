/*
 * Holds one card's id, type, count, optional label, two doubles and sort order in public mutable
 * fields, which the getters read back. The mask constructor applies Kotlin defaults and then
 * delegates to the checked constructor.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CardMetadata {
    public int count;
    public String id;
    public String label;
    public String cardType;
    public double primaryValue;
    public double secondaryValue;
    public int sortOrder;

    /**
     * Only id and cardType go through Intrinsics.checkNotNullParameter; label may be null and the numbers accept any value.
     */
    public CardMetadata(String id, String cardType, int i, String label, double d, double d2, int i2) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(cardType, "cardType");
        this.id = id;
        this.cardType = cardType;
        this.count = i;
        this.label = label;
        this.primaryValue = d;
        this.secondaryValue = d2;
        this.sortOrder = i2;
    }

    public final String getCardType() {
        return this.cardType;
    }

    public final double getPrimaryValue() {
        return this.primaryValue;
    }

    /**
     * Bits 4, 8, 16, 32 and 64 of i3 swap in defaults for count (0), label (null), primaryValue
     * (0.0), secondaryValue (0.0) and sortOrder (0). id and cardType have no default bit. For
     * example, i3 = 12 keeps every argument except count, which becomes 0, and label, which
     * becomes null.
     */
    public CardMetadata(String str, String str2, int i, String str3, double d, double d2, int i2, int i3, DefaultConstructorMarker defaultConstructorMarker) {
        this(str, str2, (i3 & 4) != 0 ? 0 : i, (i3 & 8) != 0 ? null : str3, (i3 & 16) != 0 ? 0.0d : d, (i3 & 32) != 0 ? 0.0d : d2, (i3 & 64) != 0 ? 0 : i2);
    }

    public final String getId() {
        return this.id;
    }

    public final String getLabel() {
        return this.label;
    }

    public final int getSortOrder() {
        return this.sortOrder;
    }

    public final int getCount() {
        return this.count;
    }

    public final double getSecondaryValue() {
        return this.secondaryValue;
    }
}
