/*
 * Gson-serializable record of playback options tied to a babyId: a version, three Integer settings
 * and a play speed, each marked with @Expose. The constructor sets every boxed field to zero. When
 * Gson builds the object through this no-argument constructor, those zeros stay in place for keys
 * missing from the JSON, and the primitive babyId defaults to 0.
 */
package unnamed;

import com.google.gson.annotations.Expose;

public final class PlaybackSettings {
    @Expose
    private int babyId;
    @Expose
    private Integer version;
    @Expose
    private Integer blendingEnabled;
    @Expose
    private Integer looped;
    @Expose
    private Integer textShown;
    @Expose
    private Double playSpeed;

    public PlaybackSettings() {
        // The boxed fields can still become null through their setters or an explicit JSON null,
        // so code reading them has to handle null.
        final Integer n = 0;
        this.version = n;
        this.blendingEnabled = n;
        this.looped = n;
        this.textShown = n;
        this.playSpeed = 0.0;
    }

    public final int getBabyId() {
        return this.babyId;
    }

    public final Integer getBlendingEnabled() {
        return this.blendingEnabled;
    }

    public final Integer getLooped() {
        return this.looped;
    }

    public final Double getPlaySpeed() {
        return this.playSpeed;
    }

    public final Integer getTextShown() {
        return this.textShown;
    }

    public final Integer getVersion() {
        return this.version;
    }

    public final void setBabyId(final int babyId) {
        this.babyId = babyId;
    }

    public final void setBlendingEnabled(final Integer blendingEnabled) {
        this.blendingEnabled = blendingEnabled;
    }

    public final void setLooped(final Integer looped) {
        this.looped = looped;
    }

    public final void setPlaySpeed(final Double playSpeed) {
        this.playSpeed = playSpeed;
    }

    public final void setTextShown(final Integer textShown) {
        this.textShown = textShown;
    }

    public final void setVersion(final Integer version) {
        this.version = version;
    }
}
