/*
 * Holds a card's texts: a title and subtitle model plus description and call-to-action strings.
 * equals, hashCode and toString are written in Kotlin data-class style over all three fields.
 * isBlank treats the card as empty only when all four texts are blank.
 */
package unnamed;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;
public final class CardTextModel {
    public TextContent titleSubtitleModel;
    public String description;
    public String additionalCTA;

    public CardTextModel(TextContent titleSubtitleModel, String description, String additionalCTA) {
        Intrinsics.checkNotNullParameter(titleSubtitleModel, "titleSubtitleModel");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(additionalCTA, "additionalCTA");
        this.titleSubtitleModel = titleSubtitleModel;
        this.description = description;
        this.additionalCTA = additionalCTA;
    }

    /** Only the title model; description and CTA are empty. */
    public CardTextModel(TextContent titleSubtitleModel) {
        this(titleSubtitleModel, "", "");
    }

    /**
     * Default-argument constructor. Bit 2 of the mask replaces str with "" and bit 4 replaces
     * str2, so a mask of 6 keeps only textContent, the same as the one-argument constructor.
     */
    public CardTextModel(TextContent textContent, String str, String str2, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(textContent, (i & 2) != 0 ? "" : str, (i & 4) != 0 ? "" : str2);
    }

    public final String getAdditionalCTA() {
        return this.additionalCTA;
    }

    public final String getDescription() {
        return this.description;
    }

    public final TextContent getTitleSubtitleModel() {
        return this.titleSubtitleModel;
    }

    /**
     * Returns true only when title, subtitle, description and CTA are all blank, and
     * whitespace-only strings count as blank. A single non-blank field, such as a description of "
     * x", makes it false.
     */
    public final boolean isBlank() {
        return StringsKt.isBlank(this.titleSubtitleModel.getTitle()) && StringsKt.isBlank(this.titleSubtitleModel.getSubtitle()) && StringsKt.isBlank(this.description) && StringsKt.isBlank(this.additionalCTA);
    }

    public final boolean isNotBlank() {
        return ! isBlank();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("CardTextModel(titleSubtitleModel=");
        sb.append(this.titleSubtitleModel);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", additionalCTA=");
        sb.append(this.additionalCTA);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Combines the three field hashes with multiplier 31 in field order, which keeps it consistent
     * with equals comparing the same three fields.
     */
    public final int hashCode() {
        return (this.titleSubtitleModel.hashCode() * 31 + this.description.hashCode()) * 31 + this.additionalCTA.hashCode();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof CardTextModel) {
            CardTextModel cardTextModel = (CardTextModel) obj;
            return Intrinsics.areEqual(this.titleSubtitleModel, cardTextModel.titleSubtitleModel) && Intrinsics.areEqual(this.description, cardTextModel.description) && Intrinsics.areEqual(this.additionalCTA, cardTextModel.additionalCTA);
        }
        return false;
    }
}
