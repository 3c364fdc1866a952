/*
 * Immutable, serializable holder for the text, icon, image and link fields of an expanded ad or
 * article card. It is filled once through a constructor and read through getters.
 */
package com.hp.babyplus.baby20.timeline.base.viewmodel;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TodayAdAndArticleExpandedViewModel implements Serializable {
    private final String body;
    private final String callToActionButtonText;
    private final String disclaimer;
    private final String expClickURL;
    private final int icon;
    private final String image;
    private final String palette;
    private final String title;

    /**
     * Every string except the image is null-checked and throws on null; the image may be null, and
     * the icon int is stored as given.
     */
    public TodayAdAndArticleExpandedViewModel(String title, int i, String data, String body, String disclaimer, String callToActionButtonText, String expClickURL, String palette) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(body, "body");
        Intrinsics.checkNotNullParameter(disclaimer, "disclaimer");
        Intrinsics.checkNotNullParameter(callToActionButtonText, "callToActionButtonText");
        Intrinsics.checkNotNullParameter(expClickURL, "expClickURL");
        Intrinsics.checkNotNullParameter(palette, "palette");
        this.title = title;
        this.icon = i;
        this.image = data;
        this.body = body;
        this.disclaimer = disclaimer;
        this.callToActionButtonText = callToActionButtonText;
        this.expClickURL = expClickURL;
        this.palette = palette;
    }

    /**
     * Kotlin default-argument constructor: each set bit of defaultsMask replaces one argument with
     * an empty string before delegating. Bit 1 is the title, and bits 8, 16, 32, 64 and 128 are
     * body, disclaimer, button text, click URL and palette. Bits 2 and 4 (icon and image) have no
     * default, so those values always pass through. For example, mask 9 replaces title and body
     * and keeps the rest.
     */
    public TodayAdAndArticleExpandedViewModel(String title, int icon, String image, String body, String disclaimer, String callToActionButtonText, String expClickURL, String palette, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        this((defaultsMask & 1) != 0 ? "" : title, icon, image, (defaultsMask & 8) != 0 ? "" : body, (defaultsMask & 16) != 0 ? "" : disclaimer, (defaultsMask & 32) != 0 ? "" : callToActionButtonText, (defaultsMask & 64) != 0 ? "" : expClickURL, (defaultsMask & 128) != 0 ? "" : palette);
    }

    public final String getBody() {
        return this.body;
    }

    public final String getCallToActionButtonText() {
        return this.callToActionButtonText;
    }

    public final String getDisclaimer() {
        return this.disclaimer;
    }

    public final String getExpClickURL() {
        return this.expClickURL;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getPalette() {
        return this.palette;
    }

    public final String getTitle() {
        return this.title;
    }
}
