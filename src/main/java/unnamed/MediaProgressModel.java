/*
 * An immutable record of media playback state: a progress value, two media ids and a watch count.
 * equals, hashCode and toString all use all four fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class MediaProgressModel {
    public final String cmsId;
    public final String muxId;
    public final double progress;
    public final int watchCount;

    /**
     * Both ids must be non-null, or the check throws before any field is set.
     */
    public MediaProgressModel(double progress, String muxId, String cmsId, int watchCount) {
        Intrinsics.checkNotNullParameter(muxId, "muxId");
        Intrinsics.checkNotNullParameter(cmsId, "cmsId");
        this.progress = progress;
        this.muxId = muxId;
        this.cmsId = cmsId;
        this.watchCount = watchCount;
    }

    public final String getCmsId() {
        return this.cmsId;
    }

    public final String getMuxId() {
        return this.muxId;
    }

    public final double getProgress() {
        return this.progress;
    }

    public final int getWatchCount() {
        return this.watchCount;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MediaProgressModel)) {
            return false;
        }
        MediaProgressModel mediaProgressModel = (MediaProgressModel) other;
        // Progress is compared with Double.compare, not ==. So two NaN values count as equal,
        // while 0.0 and -0.0 do not. That matches how Double.hashCode treats these values.
        if (Double.compare(this.progress, mediaProgressModel.progress) != 0 || !Intrinsics.areEqual(this.muxId, mediaProgressModel.muxId) || !Intrinsics.areEqual(this.cmsId, mediaProgressModel.cmsId) || this.watchCount != mediaProgressModel.watchCount) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the four field hashes with the 31 multiplier in declaration order, so equal models
        // give equal hashes.
        return (((((Double.hashCode(this.progress) * 31) + this.muxId.hashCode()) * 31) + this.cmsId.hashCode()) * 31) + Integer.hashCode(this.watchCount);
    }

    @Override
    public String toString() {
        return "MediaProgressModel(progress=" + this.progress + ", muxId=" + this.muxId + ", cmsId=" + this.cmsId + ", watchCount=" + this.watchCount + ")";
    }
}
