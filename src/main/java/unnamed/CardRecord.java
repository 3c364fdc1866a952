/*
 * Keeps one card's data in mutable fields: strings, a nullable Boolean flag and three doubles.
 * Callers fill it through setters after construction. Readers then use the getters, which hand
 * back optional strings and numbers as stored.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Model in which title, id, cardGlobalId, preview and bodyText are required. Their getters throw
 * UninitializedPropertyAccessException until set, and their setters reject null. The fields are
 * public, so direct assignment skips those null checks.
 */
public class CardRecord {
    public String preview;
    /**
     * priority, timestamp and rating are plain doubles with no range check, so any value,
     * including NaN or a negative one, is kept as given.
     */
    public double priority;
    public String note;
    public double timestamp;
    public String subtitle;
    public String cardGlobalId;
    public String linkUrl;
    public double rating;
    /**
     * A boxed Boolean has three states, true, false and null.
     */
    public Boolean flagged;
    public String id;
    public String extraText;
    public String detail;
    public String title;
    public String label;
    public String footer;
    public String bodyText;

    public CardRecord() {
        // flagged starts as false rather than null, but setFlagged(null) can still clear it. The
        // double fields start at 0.0.
        this.flagged = false;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final void setSubtitle(String str) {
        this.subtitle = str;
    }

    /**
     * Gives back the stored string, or throws an exception that names "bodyText". For example, a
     * freshly built record throws here until setBodyText has run.
     */
    public final String getBodyText() {
        String str = this.bodyText;
        if (str != null) {
            return str;
        }
        // throwUninitializedPropertyAccessException always throws, so the return after it is never
        // reached.
        Intrinsics.throwUninitializedPropertyAccessException("bodyText");
        return null;
    }

    public final void setBodyText(String str) {
        // The null check runs before the assignment, so a rejected call leaves the earlier value
        // in place.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.bodyText = str;
    }

    public final String getCardGlobalId() {
        String str = this.cardGlobalId;
        if (str != null) {
            return str;
        }
        // Same path as getBodyText: before setCardGlobalId, or after a direct null assignment to
        // the public field, this throws, naming "cardGlobalId".
        Intrinsics.throwUninitializedPropertyAccessException("cardGlobalId");
        return null;
    }

    public final void setCardGlobalId(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.cardGlobalId = str;
    }

    public final String getLinkUrl() {
        return this.linkUrl;
    }

    public final void setLinkUrl(String str) {
        this.linkUrl = str;
    }

    public final double getRating() {
        return this.rating;
    }

    public final void setRating(double d) {
        this.rating = d;
    }

    /**
     * Returned as stored: after setFlagged(null) this is null, so a caller that unboxes it to a
     * boolean must handle that case first.
     */
    public final Boolean getFlagged() {
        return this.flagged;
    }

    public final void setFlagged(Boolean bool) {
        this.flagged = bool;
    }

    public final String getId() {
        String str = this.id;
        if (str != null) {
            return str;
        }
        // Like the other required getters, a record read before setId throws, naming "id".
        Intrinsics.throwUninitializedPropertyAccessException("id");
        return null;
    }

    public final void setId(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.id = str;
    }

    public final String getExtraText() {
        return this.extraText;
    }

    public final void setExtraText(String str) {
        this.extraText = str;
    }

    public final String getDetail() {
        return this.detail;
    }

    public final void setDetail(String str) {
        this.detail = str;
    }

    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(String str) {
        this.label = str;
    }

    public final String getFooter() {
        return this.footer;
    }

    public final void setFooter(String str) {
        this.footer = str;
    }

    public final String getPreview() {
        String str = this.preview;
        if (str != null) {
            return str;
        }
        // A record whose preview was never set throws here, naming "preview".
        Intrinsics.throwUninitializedPropertyAccessException("preview");
        return null;
    }

    public final void setPreview(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.preview = str;
    }

    public final double getPriority() {
        return this.priority;
    }

    public final void setPriority(double d) {
        this.priority = d;
    }

    public final String getTitle() {
        String str = this.title;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("title");
        return null;
    }

    public final void setTitle(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.title = str;
    }

    public final double getTimestamp() {
        return this.timestamp;
    }

    public final void setTimestamp(double d) {
        this.timestamp = d;
    }

    /**
     * note can be set here, but this class has no getter for it.
     */
    public final void setNote(String str) {
        this.note = str;
    }
}
