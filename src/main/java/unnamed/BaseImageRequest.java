/*
 * Holds descriptive metadata for one image request, such as timing, size, tags, labels and a
 * pending list, next to a fixed ImageRenderingInfra. Most fields are public, and only enabled,
 * startTime and endTime have setters. reset returns every field except infra to its empty state,
 * so one object can be filled again.
 */
package unnamed;

import com.facebook.fresco.ui.common.ImageRenderingInfra;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseImageRequest {
    public String cacheKey;
    public String category;
    public String description;
    public Long endTime;
    public boolean enabled;
    public Integer height;
    public final ImageRenderingInfra infra;
    public String label;
    public String name;
    /**
     * Created once in the constructor and never replaced; reset empties it in place, so a
     * reference obtained from getPendingList stays the same list across resets.
     */
    public final List pendingList;
    public String path;
    public Long size;
    public Long startTime;
    public String subtitle;
    public String[] tags;
    public String title;
    public String url;
    public Integer width;

    public BaseImageRequest(final ImageRenderingInfra infra) {
        // A null infra throws here, so getInfra never returns null.
        Intrinsics.checkNotNullParameter((Object)infra, "infra");
        this.infra = infra;
        this.pendingList = new ArrayList<>();
    }

    public final String getCacheKey() {
        return this.cacheKey;
    }

    public final String getCategory() {
        return this.category;
    }

    public final String getDescription() {
        return this.description;
    }

    public final Long getEndTime() {
        return this.endTime;
    }

    public final Integer getHeight() {
        return this.height;
    }

    public final ImageRenderingInfra getInfra() {
        return this.infra;
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getName() {
        return this.name;
    }

    public final String getPath() {
        return this.path;
    }

    /**
     * Returns the held list itself, so changes made through it alter this request's state.
     */
    public final List getPendingList() {
        return this.pendingList;
    }

    public final Long getSize() {
        return this.size;
    }

    public final Long getStartTime() {
        return this.startTime;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String[] getTags() {
        return this.tags;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getUrl() {
        return this.url;
    }

    public final Integer getWidth() {
        return this.width;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Leaves infra untouched; enabled becomes false and every other boxed or reference field
     * becomes null.
     */
    public final void reset() {
        this.pendingList.clear();
        this.enabled = false;
        this.startTime = null;
        this.endTime = null;
        this.cacheKey = null;
        this.description = null;
        this.tags = null;
        this.title = null;
        this.url = null;
        this.label = null;
        this.path = null;
        this.size = null;
        this.name = null;
        this.category = null;
        this.subtitle = null;
        this.width = null;
        this.height = null;
    }

    public final void setEnabled(final boolean enabled) {
        this.enabled = enabled;
    }

    public final void setEndTime(final Long endTime) {
        this.endTime = endTime;
    }

    public final void setStartTime(final Long startTime) {
        this.startTime = startTime;
    }
}
